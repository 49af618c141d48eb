package models

import com.google.gson.annotations.SerializedName

/**
 * GET charges/topup/otp_numbers: the numbers that earlier top-ups of the driver used.
 */
data class LastUsedNumbersResponse(@SerializedName("numbers") val numbers: List<String>)
