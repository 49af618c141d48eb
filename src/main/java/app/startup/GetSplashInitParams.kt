/*
 * Holds the latitude and longitude that make up the splash init parameters.
 */
package app.startup

data class GetSplashInitParams(val latitude: Double, val longitude: Double)
