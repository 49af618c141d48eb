/*
 * Bundles the configuration, wallets, points, version check, country and city, unread count and
 * user feature flags, compared by value as a data class.
 */
package com.gartara.domain.entity.configuration

import com.gartara.domain.entity.transaction.TransactionPoints
import com.gartara.domain.entity.wallet.Wallet

data class SplashInit(
    val configuration: Configuration,
    val walletList: List<Wallet>,
    val transactionPoints: TransactionPoints,
    val version: CheckVersion,
    val countryCity: CountryCity,
    val unreadCommunicationCount: Int,
    val userFeaturesFlag: UserFeaturesFlag
)
