/*
 * Support contact email and phone number; either may be null.
 */
package com.gartara.domain.entity.user

data class SupportInfo(val email: String?, val phoneNumber: String?)
