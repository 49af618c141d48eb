package com.gartara.domain.entity.user

/**
 * The recipient of a wallet transfer, as the beneficiary lookup returns it. userName and
 * userLastName are the first and last name.
 */
data class TransferUser(
    val userId: String,
    val userName: String,
    val userLastName: String,
    val photoUrl: String,
    val countryCode: String,
    val phoneNumber: String
)
