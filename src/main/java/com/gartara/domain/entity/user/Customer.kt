package com.gartara.domain.entity.user

/**
 * Customer's phone number wrapped as a [CustomerNumber]
 */
val Customer.phoneNumberOf: CustomerNumber
    get() = CustomerNumber(this.phoneNumber)
