/*
 * Maps a domain service feature to a FeatureItem for display by choosing its name and icon
 * resource ids by feature kind. The vehicle type passed at construction affects only the Ride
 * icon.
 */
package app.servicefeature

import app.res.DrawableIds
import app.res.ResourceIdsPrimary
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.vehicletype.VehicleType

class FeatureItemMapper (private val vehicleType: VehicleType) {
    fun toItem (serviceFeature: Feature.ServiceFeature): FeatureItem {
        // Only Ride, Send and Food are mapped. Any other feature kind throws
        // IllegalArgumentException with no message.
        val (name, icon) = when (serviceFeature) {
            is Feature.Ride -> when (vehicleType) {
                // A bike gets its own ride icon. Every other vehicle type uses the default icon,
                // and the name is the same either way.
                VehicleType.BIKE -> ResourceIdsPrimary.rideFeatureName to DrawableIds.rideBikeIcon
                else -> ResourceIdsPrimary.rideFeatureName to DrawableIds.rideDefaultIcon
            }

            is Feature.Send -> ResourceIdsPrimary.sendFeatureName to DrawableIds.sendFeatureIcon
            is Feature.Food -> ResourceIdsPrimary.foodFeatureName to DrawableIds.foodFeatureIcon
            else -> throw IllegalArgumentException()
        }

        return FeatureItem(
            name = name,
            icon = icon,
            points = serviceFeature.points
        )
    }
}
