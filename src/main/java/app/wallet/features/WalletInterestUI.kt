/*
 * Holds the interest data, credit wallet currency and location that the interest card shows.
 */
package app.wallet.features

import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.wallet_interest_api.domain.WalletInterest

data class WalletInterestUI(
    val interest: WalletInterest,
    val currency: String,
    val countryCity: CountryCity,
)
