/*
 * Declares an empty request class with no fields, methods or state.
 */
package com.gartara.data.entity.communication.request

class CommunicationReadRequest
