/*
 * Holds HTTP status codes and server reason strings for telling failed responses apart.
 */
package com.gartara.data.entity.base

object ApiCodes {
    const val SUCCESS_CODE = 200
    /**
     * Same number as LEGACY_SERVER_ACCESS_TOKEN_EXPIRED_CODE, so a 406 status alone cannot show
     * which of the two applies.
     */
    const val UNAUTHOURIZED_CODE = 406
    const val DRIVER_ACCOUNT_IS_NOT_ACTIVATED_YET = 401
    const val NOT_FOUND_CODE = 404
    const val BAD_REQUEST_CODE = 400
    const val LEGACY_SERVER_ACCESS_TOKEN_EXPIRED_CODE = 406
    const val SERVICE_UNAVAILABLE_CODE = 503
    const val INVALID_CHANGE_PIN = 422
    /**
     * Equal to NOT_FOUND_CODE, and INVALID_COUNTRY_CODE equals INVALID_CHANGE_PIN, so these pairs
     * can only be split by other response data.
     */
    const val BILLING_NOT_FOUND = 404
    const val INVALID_COUNTRY_CODE = 422
    const val USER_ACCOUNT_IS_SUSPENDED = 403

    /**
     * These are text values, not numbers; where statuses repeat, a reason string is what separates
     * the cases.
     */
    const val DRIVER_PIN_NOT_MATCH_REASON = "DRIVER_PIN_NOT_MATCH"
    const val MAX_TRANSFER_VOLUME_EXCEEDED = "MAX_TRANSFER_VOLUME_EXCEEDED"
    const val PASSENGER_ALREADY_CANCELLED_RIDE = "PASSENGER_ALREADY_CANCELLED_RIDE"
    const val INVALID_RIDE_STATE_TRANSITION_REASON = "INVALID_RIDE_STATE_TRANSITION"
    const val ACCESS_FORBIDDEN_REASON = "ACCESS_FORBIDDEN"
    const val CITY_NOT_FOUND_REASON = "CITY_NOT_FOUND"
    const val RIDE_DISPATCH_EXPIRED = "RIDE_DISPATCH_EXPIRED"

    const val RIDE_NOT_FOUND = "RIDE_NOT_FOUND"

    const val DRIVER_IN_DEBT_REASON = "DRIVER_IN_DEBT"

    /**
     * All three equal DRIVER_ACCOUNT_IS_NOT_ACTIVATED_YET at 401, so comparing a status against
     * any one matches all four.
     */
    const val ACCESS_TOKEN_EXPIRED_CODE = 401
    const val REFRESH_TOKEN_BLACKLISTED_CODE = 401
    const val SMS_CODE_EXPIRED_CODE = 401
    const val BLOCKED_USER_REASON = "USER_BLACKLISTED"

    const val INVALID_CREDENTIALS = "invalid_credentials"
    const val INVALID_PASSWORD = "invalid_password"
}
