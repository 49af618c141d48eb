/*
 * Opens a map app at a ride location through a chain of fallbacks: the Google Maps package first,
 * then the Maps Go package, then any app that handles the view intent, and finally an in-app
 * dialog saying no map app exists. Each step moves on only when startActivity throws
 * ActivityNotFoundException, and it records that failure to Crashlytics and the app logger before
 * moving on. If the fragment has no context, startActivity is never called, so no step throws and
 * nothing opens.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.res.ResourceIdsPrimary
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.ride.Location
import app.dialog.AppDialogUI
import logging.AppLogger
import ui.base.BaseFragment

object MapsLauncher {

    fun openGoogleMaps(fragment: BaseFragment, location: Location) {
        // Latitude and longitude fill separate format arguments here, while buildMapsIntent passes
        // them as one "lat,lon" argument to a different format string.
        val geoUri = Uri.parse(
            fragment.getString(
                ResourceIdsPrimary.googleMapsUriFormat,
                location.latitude.toString(),
                location.longitude.toString()
            )
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            fragment.context?.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("Google Maps not found: ${e.message}")
            AppLogger.logger.log("Google Maps not found: ${e.message}")
            openGoogleMapsGo(fragment, location)
        }
    }

    private fun openGoogleMapsGo(fragment: BaseFragment, location: Location) {
        val mapIntent = buildMapsIntent(fragment, location)
        mapIntent.setPackage("com.google.android.apps.mapslite")
        try {
            fragment.context?.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("Google Maps Go not found: ${e.message}")
            AppLogger.logger.log("Google Maps Go not found: ${e.message}")
            openOtherMapsApp(fragment, location)
        }
    }

    private fun openOtherMapsApp(fragment: BaseFragment, location: Location) {
        try {
            // No package is set, so the system may pick any installed app that can view this URI.
            val mapIntent = buildMapsIntent(fragment, location)
            fragment.context?.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("Other Maps Apps not found: ${e.message}")
            AppLogger.logger.log("Other Maps Apps not found: ${e.message}")
            showNoMapsAppMessage(fragment)
        }
    }

    private fun buildMapsIntent(fragment: BaseFragment, location: Location): Intent {
        val geoUri =
            Uri.parse(
                fragment.getString(
                    ResourceIdsPrimary.mapsGoUriFormat,
                    "${location.latitude},${location.longitude}"
                )
            )
        return Intent(Intent.ACTION_VIEW, geoUri)
    }

    /**
     * This is the last step of the fallback chain, and it is public so callers can show the same
     * prompt directly.
     */
    fun showNoMapsAppMessage(fragment: BaseFragment) {
        fragment.showAppDialog(
            AppDialogUI.Prompt(
                ResourceIdsPrimary.noMapsAppTitle,
                null,
                ResourceIdsPrimary.noMapsAppIcon,
                fragment.getString(ResourceIdsPrimary.noMapsAppMessage)
            )
        )
    }
}
