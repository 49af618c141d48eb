/*
 * Converts between the flat Feature.FeatureJson wire shape and typed Feature subclasses for Moshi.
 * Moshi first parses JSON into FeatureJson, then fromJson picks a subclass by featureName and
 * copies in the fields that subclass needs. toJson goes the other way: it fills only the fields
 * the subclass carries and leaves the rest to FeatureJson's defaults. The two methods are
 * independent and hold no state.
 */
package com.gartara.data.repository.configuration

import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FeatureJsonAdapter {

    @FromJson
    fun fromJson(featureJson: Feature.FeatureJson): Feature? {
        val featureName = featureJson.featureName
        val feature: Feature? = when (featureName) {
            FeatureName.CASH_TO_SB -> Feature.CashToGartaRa(
                featureJson.showIn!!,
                featureJson.minAmount!!,
                featureJson.maxAmount!!,
                featureJson.isEnabled
            )
            FeatureName.AIRTIME -> Feature.Airtime(
                featureJson.showIn!!,
                featureJson.minAmount!!,
                featureJson.maxAmount!!,
                featureJson.suggestions!!
            )
            FeatureName.MANAGE_PIN -> Feature.ManagePin(featureJson.showIn!!)
            FeatureName.RIDE -> Feature.Ride(featureJson.points!!)
            FeatureName.SEND -> Feature.Send(featureJson.points!!)
            FeatureName.FOOD -> Feature.Food(featureJson.points!!)
            FeatureName.UNKNOWN -> null
            else -> null
        }
        return feature
    }

    @ToJson
    fun toJson(feature: Feature): Feature.FeatureJson {
        when (feature) {
            is Feature.CashToGartaRa -> return Feature.FeatureJson(
                featureName = feature.featureName,
                showIn = feature.showIn,
                isEnabled = feature.isEnabled,
                minAmount = feature.minAmount,
                maxAmount = feature.maxAmount
            )
            is Feature.Airtime -> return Feature.FeatureJson(
                featureName = feature.featureName,
                showIn = feature.showIn,
                minAmount = feature.minAmount,
                maxAmount = feature.maxAmount,
                suggestions = feature.suggestions
            )
            is Feature.ManagePin -> return Feature.FeatureJson(
                featureName = feature.featureName,
                showIn = feature.showIn
            )
            is Feature.Ride -> return Feature.FeatureJson(
                featureName = feature.featureName,
                points = feature.points
            )
            is Feature.Send -> return Feature.FeatureJson(
                featureName = feature.featureName,
                points = feature.points
            )
            is Feature.Food -> return Feature.FeatureJson(
                featureName = feature.featureName,
                points = feature.points
            )
            else -> throw RuntimeException("Not support data type")
        }
    }
}
