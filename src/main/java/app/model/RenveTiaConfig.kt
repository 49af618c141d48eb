/*
 * Holds a country id and a driver number, and either one may be null.
 */
package app.model

data class RenveTiaConfig(val countryId: String?, val driverSBNumber: String?)
