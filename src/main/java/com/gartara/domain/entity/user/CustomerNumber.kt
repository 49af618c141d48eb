/*
 * Wraps a phone number string in a Serializable inline value class.
 */
package com.gartara.domain.entity.user

import java.io.Serializable

@JvmInline
value class CustomerNumber(val phoneNumber: String) : Serializable
