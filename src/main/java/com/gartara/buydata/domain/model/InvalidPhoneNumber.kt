package com.gartara.buydata.domain.model

/**
 * bills/validate_customer answered 422: the number is not valid for the provider.
 */
object InvalidPhoneNumber : Exception()
