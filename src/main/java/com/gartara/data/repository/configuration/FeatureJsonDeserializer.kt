/*
 * Turns one feature JSON object into the matching Feature subtype. The object is first read into
 * the flat Feature.FeatureJson form, then its featureName chooses which subtype to build and which
 * flat fields it takes. Required fields are asserted with !!, so a missing one throws during
 * parsing instead of yielding a partial feature, and an UNKNOWN name yields null.
 */
package com.gartara.data.repository.configuration

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName

import java.lang.reflect.Type

class FeatureJsonDeserializer : JsonDeserializer<Feature> {
    /**
     * A plain Gson with no custom adapters, so reading FeatureJson here does not route back into
     * this deserializer.
     */
    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Feature? {
        // typeOfT and context are ignored; the subtype is decided only by featureName.
        val featureJson = gson.fromJson(json, Feature.FeatureJson::class.java)
        return when (featureJson.featureName) {

            // minAmount and maxAmount are required here: if either is absent the !! throws a
            // NullPointerException out of deserialize.
            FeatureName.CASH_TO_SB ->
                Feature.CashToGartaRa(
                    showIn = featureJson.showIn,
                    isEnabled = featureJson.isEnabled,
                    minAmount = featureJson.minAmount!!,
                    maxAmount = featureJson.maxAmount!!
                )

            FeatureName.AIRTIME ->
                Feature.Airtime(
                    showIn = featureJson.showIn,
                    minAmount = featureJson.minAmount!!,
                    maxAmount = featureJson.maxAmount!!,
                    suggestions = featureJson.suggestions ?: emptyList()
                )

            // MyCars, Airtime and WalletToMobileMoney replace missing suggestions with an empty
            // list.
            FeatureName.MY_CARS ->
                Feature.MyCars(
                    showIn = featureJson.showIn,
                    isEnabled = featureJson.isEnabled,
                    suggestions = featureJson.suggestions ?: emptyList()
                )

            FeatureName.MANAGE_PIN ->
                Feature.ManagePin(
                    showIn = featureJson.showIn
                )

            // Ride, Send and Food keep only points, which must be present; showIn and any other
            // fields in the JSON are dropped.
            FeatureName.RIDE ->
                Feature.Ride(
                    points = featureJson.points!!
                )

            FeatureName.SEND ->
                Feature.Send(
                    points = featureJson.points!!
                )

            FeatureName.FOOD ->
                Feature.Food(
                    points = featureJson.points!!
                )

            FeatureName.WITHDRAW ->
                Feature.Withdraw(
                    showIn = featureJson.showIn,
                    minAmount = featureJson.minAmount!!,
                    maxAmount = featureJson.maxAmount!!
                )

            FeatureName.WALLET_INTEREST ->
                Feature.WalletInterest(
                    showIn = featureJson.showIn
                )

            FeatureName.PAY_BILL ->
                Feature.PayBills(
                    showIn = featureJson.showIn,
                    cashbackPercentage = featureJson.cashbackPercentage
                )

            // The only amount branch whose bounds are optional: an object with maxAmount 500.0 and
            // no minAmount gives BikeLoans with minAmount 0.0 and maxAmount 500.0.
            FeatureName.BIKE_LOAN ->
                Feature.BikeLoans(
                    showIn = featureJson.showIn,
                    minAmount = featureJson.minAmount ?: 0.0,
                    maxAmount = featureJson.maxAmount ?: 0.0
                )

            FeatureName.PAY_DATA ->
                Feature.BuyData(
                    showIn = featureJson.showIn,
                    cashbackPercentage = featureJson.cashbackPercentage
                )

            FeatureName.PERFORMANCE_AND_BONUS ->
                Feature.PerformanceAndBonusPoints(
                    isEnabled = featureJson.isEnabled
                )

            FeatureName.WALLET_TO_MOBILE_MONEY ->
                Feature.WalletToMobileMoney(
                    showIn = featureJson.showIn,
                    minAmount = featureJson.minAmount!!,
                    maxAmount = featureJson.maxAmount!!,
                    suggestions = featureJson.suggestions ?: emptyList()
                )

            // TopUp also requires status; suggestions in the JSON are not read.
            FeatureName.TOP_UP ->
                Feature.TopUp(
                    showIn = featureJson.showIn,
                    minAmount = featureJson.minAmount!!,
                    maxAmount = featureJson.maxAmount!!,
                    status = featureJson.status!!
                )

            // A null result makes Gson store null for this value, so code reading a list of
            // features must expect null entries for names that map to UNKNOWN.
            FeatureName.UNKNOWN -> null
        }
    }

}
