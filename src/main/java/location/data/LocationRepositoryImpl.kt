/*
 * Implements LocationRepository over the single LocationProvider passed at construction.
 */
package location.data

import location.LocationProvider
import location.LocationRepository

class LocationRepositoryImpl(private val locationProvider: LocationProvider) : LocationRepository
