/*
 * Carries a city with its country id, ISO code and currency as a Parcelable. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, so changing one order
 * without the other mismatches fields.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class CountryCity(
    val cityId: Int,
    val cityName: String,
    val countryId: Int,
    val countryIsoCode: String,
    val currency: String
) : Parcelable {
    /**
     * Upper-cases the code with Locale.ROOT and compares it to enum constant names, so "ug" maps
     * to UG; unmatched codes also fall back to Country.UG.
     */
    val country: Country
        get() = Country.values().find {
            it.name == countryIsoCode.toUpperCase(Locale.ROOT)
        } ?: Country.UG

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cityId)
        parcel.writeString(cityName)
        parcel.writeInt(countryId)
        parcel.writeString(countryIsoCode)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryCity> {
        override fun createFromParcel(parcel: Parcel): CountryCity {
            return CountryCity(parcel)
        }

        override fun newArray(size: Int): Array<CountryCity?> {
            return arrayOfNulls(size)
        }
    }
}
