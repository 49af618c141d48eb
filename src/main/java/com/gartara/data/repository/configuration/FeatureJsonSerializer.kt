/*
 * Turns a Feature subtype back into JSON by copying its fields into the flat Feature.FeatureJson
 * form and letting a plain Gson write that object. featureName is taken from the subtype itself,
 * and it is the key FeatureJsonDeserializer reads to choose a subtype again, so output from here
 * can be fed back to it. For example, a Withdraw with minAmount 10.0 and maxAmount 100.0 is
 * written with just featureName, showIn, minAmount and maxAmount, which are exactly the fields the
 * deserializer's WITHDRAW branch reads back.
 */
package com.gartara.data.repository.configuration

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.gartara.domain.entity.configuration.Feature

import java.lang.reflect.Type

/**
 * Holds no state beyond its Gson instance, so one instance can be reused for every Feature
 * written.
 */
class FeatureJsonSerializer : JsonSerializer<Feature> {
    /**
     * A plain Gson without this serializer registered, so writing the FeatureJson here cannot call
     * serialize again and recurse.
     */
    private val gson = Gson()
    /**
     * typeOfSrc and context are unused; only the runtime subtype of feature decides what is
     * written. Some fields do not survive a round trip: PerformanceAndBonusPoints writes showIn,
     * which the deserializer ignores, so that feature comes back built from isEnabled alone.
     */
    override fun serialize(
        feature: Feature,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The parameter is shadowed from here on, and the name now refers to the FeatureJson. Only
        // the fields listed per subtype are written. TopUp suggestions are written, but the
        // deserializer does not read them back. Ride, Send and Food always write an empty showIn.
        // The base types and FeatureJson itself throw a RuntimeException. The when must stay
        // exhaustive over Feature subtypes, so a new subtype needs a branch here.
        val feature = when (feature) {

            is Feature.CashToGartaRa ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    isEnabled = feature.isEnabled,
                    minAmount = feature.minAmount,
                    maxAmount = feature.maxAmount
                )
            is Feature.Airtime ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    minAmount = feature.minAmount,
                    maxAmount = feature.maxAmount,
                    suggestions = feature.suggestions,
                )
            is Feature.BikeLoans ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    minAmount = feature.minAmount,
                    maxAmount = feature.maxAmount
                )
            is Feature.Withdraw ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    minAmount = feature.minAmount,
                    maxAmount = feature.maxAmount
                )
            is Feature.WalletToMobileMoney ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    minAmount = feature.minAmount,
                    maxAmount = feature.maxAmount,
                    suggestions = feature.suggestions
                )
            is Feature.TopUp ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    minAmount = feature.minAmount,
                    maxAmount = feature.maxAmount,
                    suggestions = feature.suggestions,
                    status = feature.status
                )
            is Feature.MyCars ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    isEnabled = feature.isEnabled,
                    suggestions = feature.suggestions
                )
            is Feature.PayBills ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    cashbackPercentage = feature.cashbackPercentage
                )
            is Feature.BuyData ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    cashbackPercentage = feature.cashbackPercentage
                )
            is Feature.ManagePin ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                )
            is Feature.WalletInterest ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn
                )
            is Feature.Ride ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = emptyList(),
                    points = feature.points
                )
            is Feature.Send ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = emptyList(),
                    points = feature.points
                )
            is Feature.Food ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = emptyList(),
                    points = feature.points
                )
            is Feature.PerformanceAndBonusPoints ->
                Feature.FeatureJson(
                    featureName = feature.featureName,
                    showIn = feature.showIn,
                    isEnabled = feature.isEnabled
                )

            // Base types and the raw JSON form itself cannot be serialized
            is Feature.MinMaxFeature,
            is Feature.FeatureJson,
            is Feature.ShowInFeature,
            is Feature.ServiceFeature -> throw RuntimeException("Not support data type")
        }

        // Gson leaves null properties out of the tree by default, so any FeatureJson property that
        // is null here is omitted from the result rather than written as a JSON null.
        return gson.toJsonTree(feature)
    }

}
