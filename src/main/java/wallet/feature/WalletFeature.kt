/*
 * Models the tiles of the wallet screen: each subtype carries a drawable id and a string resource
 * id for its title, and is Parcelable through @Parcelize so it can be passed in bundles.
 * createFeature turns a domain Feature, together with the wallet UI state, into the matching tile,
 * carrying over per-user data such as whether a PIN exists or the wallet currency.
 */
package wallet.feature

import android.os.Parcelable
import androidx.annotation.StringRes
import com.gartara.domain.entity.configuration.Feature
import app.wallet.features.WalletFeatureUI
import kotlinx.parcelize.Parcelize
import app.res.DrawableIds
import app.res.ResourceIdsPrimary

sealed class WalletFeature(val icon: Int, @param:StringRes val title: Int) : Parcelable {

    @Parcelize
    object BuyData : WalletFeature(DrawableIds.icBuyData, ResourceIdsPrimary.buyData)

    @Parcelize
    object Airtime : WalletFeature(DrawableIds.icAirtime, ResourceIdsPrimary.airtime)

    @Parcelize
    object Withdraw : WalletFeature(DrawableIds.icWithdraw, ResourceIdsPrimary.withdraw)

    /**
     * The title is fixed at construction: hasPin true gives managePinExisting, false gives
     * managePinNew.
     */
    @Parcelize
    class ManagePin(private val hasPin: Boolean) : WalletFeature(
        icon = DrawableIds.icManagePin,
        title = when {
            hasPin -> ResourceIdsPrimary.managePinExisting
            else -> ResourceIdsPrimary.managePinNew
        }
    )

    @Parcelize
    class CashToGartaRa(val isEnabled: Boolean) : WalletFeature(
        icon = DrawableIds.icCashToGartaRa,
        title = ResourceIdsPrimary.cashToGartaRa
    )

    /**
     * A data class, so two widgets compare equal when their currency strings match, unlike the
     * stateless tiles, which are singletons.
     */
    @Parcelize
    data class WalletInterestWidget(
        private val currency: String
    ) : WalletFeature(DrawableIds.icWalletInterest, ResourceIdsPrimary.walletInterest)

    @Parcelize
    object PayBills: WalletFeature(DrawableIds.icPayBills, ResourceIdsPrimary.payBills)

    @Parcelize
    object BikeLoans: WalletFeature(DrawableIds.icBikeLoans, ResourceIdsPrimary.bikeLoans)

    @Parcelize
    object MyCars: WalletFeature(DrawableIds.icMyCars, ResourceIdsPrimary.myCars)

    companion object {
        // Feature kinds not matched here yield null, so the result is a nullable WalletFeature.
        fun createFeature(feature: Feature, walletFeatureUI: WalletFeatureUI) = when (feature) {

            is Feature.Airtime -> Airtime

            is Feature.CashToGartaRa -> CashToGartaRa(feature.isEnabled)

            is Feature.ManagePin -> ManagePin(hasPin = walletFeatureUI.hasPin)

            is Feature.Withdraw -> Withdraw

            is Feature.WalletInterest -> WalletInterestWidget(walletFeatureUI.wallet.currency)

            is Feature.PayBills -> PayBills

            is Feature.BikeLoans -> BikeLoans

            is Feature.BuyData -> BuyData

            is Feature.MyCars -> MyCars

            else -> null
        }
    }
}
