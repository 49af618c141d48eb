/*
 * Checks that the app's Gson reads a JSON list of features into Feature subtypes chosen by
 * featureName, and writes one back. A name without a subtype gives a null entry, and a missing
 * number reads as 0.0.
 */
package com.gartara.data.repository.configuration

import app.di2.NetworkModule
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureJsonTest {

    // The app's Gson, the one the configuration cache is written and read with.
    private val gson = NetworkModule().provideGson()

    /**
     * The TypeToken keeps the element type List<Feature?> at run time, so Gson uses the Feature
     * adapter for each element.
     */
    private val listType = object : TypeToken<List<Feature?>>() {}.type

    @Test
    fun readsEachFeatureByNameAndWritesItBack() {
        val json = """[
            {"featureName":"AIRTIME","showIn":[{"screen":"HOME_ITEMS","priority":2}],
             "minAmount":50.0,"maxAmount":5000.0,"suggestions":[100.0,200.0]},
            {"featureName":"RIDE","showIn":[],"points":{"business":1,"cash":2,"credit":3,"mobileMoney":4}},
            {"featureName":"BIKE_LOAN","showIn":[],"minAmount":10.0},
            {"featureName":"UNKNOWN","showIn":[]}
        ]"""

        val features: List<Feature?> = gson.fromJson(json, listType)

        val airtime = features[0] as Feature.Airtime
        assertEquals(listOf(Feature.ShowIn(Feature.ShowIn.Screen.HOME_ITEMS, 2)), airtime.showIn)
        assertEquals(50.0, airtime.minAmount, 0.0)
        assertEquals(listOf(100.0, 200.0), airtime.suggestions)
        assertEquals(Feature.PointsByPaymentMethod(1, 2, 3, 4), (features[1] as Feature.Ride).points)
        // A missing bound of a bike loan becomes 0.0.
        assertEquals(0.0, (features[2] as Feature.BikeLoans).maxAmount, 0.0)
        // UNKNOWN has no subtype, so its entry is null instead of failing the whole list.
        assertNull(features[3])

        // Passing Feature::class.java as the type makes Gson write through the base type's
        // adapter, which adds featureName. The object must then read back equal.
        val written = JsonParser.parseString(gson.toJson(airtime, Feature::class.java)).asJsonObject
        assertEquals(FeatureName.AIRTIME.name, written["featureName"].asString)
        assertEquals(airtime, gson.fromJson(written, Feature::class.java))
    }
}
