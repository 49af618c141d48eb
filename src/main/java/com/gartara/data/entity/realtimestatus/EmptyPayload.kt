package com.gartara.data.entity.realtimestatus

/**
 * The payload of a message that carries no data; it is written as an empty JSON object.
 */
class EmptyPayload
