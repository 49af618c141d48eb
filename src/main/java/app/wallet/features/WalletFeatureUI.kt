/*
 * Holds what the wallet features screen needs to draw itself and packs it into an Android Parcel
 * by hand. writeToParcel writes the fields in a fixed order: the feature count, each feature, the
 * PIN flag as an int, then the wallet, the user feature flags and the country/city. The Parcel
 * constructor reads them back in that same order, so the two must always change together. Android
 * rebuilds instances through CREATOR.
 */
package app.wallet.features

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.UserFeaturesFlag
import com.gartara.domain.entity.wallet.Wallet

data class WalletFeatureUI(
        val walletFeatureList: List<Feature>,
        val hasPin: Boolean,
        val wallet: Wallet,
        val userFeaturesFlag: UserFeaturesFlag,
        val countryCity: CountryCity
) : Parcelable {
    /**
     * List(n) reads exactly the count written first, so a count of 3 reads three features. Each
     * readParcelable is forced non-null with !!, so a null in any slot throws here.
     */
    constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { parcel.readParcelable<Feature>(WalletFeatureUI::class.java.classLoader)!! },
            parcel.readInt() != 0,
            parcel.readParcelable<Wallet>(WalletFeatureUI::class.java.classLoader)!!,
            parcel.readParcelable<UserFeaturesFlag>(WalletFeatureUI::class.java.classLoader)!!,
            parcel.readParcelable<CountryCity>(WalletFeatureUI::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(walletFeatureList.size)
            for (feature in walletFeatureList) {
                writeParcelable(feature, flags)
            }
            // Stored as 1 or 0 because the reader treats any non-zero int as true.
            writeInt(if (hasPin) 1 else 0)
            writeParcelable(wallet, flags)
            writeParcelable(userFeaturesFlag, flags)
            writeParcelable(countryCity, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WalletFeatureUI> {
        override fun createFromParcel(parcel: Parcel): WalletFeatureUI {
            return WalletFeatureUI(parcel)
        }

        override fun newArray(size: Int): Array<WalletFeatureUI?> {
            return arrayOfNulls(size)
        }
    }
}
