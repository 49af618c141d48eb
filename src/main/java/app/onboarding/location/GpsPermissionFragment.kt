/*
 * Onboarding screen that gets fine location permission, location services and a battery
 * optimization exemption before moving on to the splash screen. A click on the enable button
 * requests the permission when it is missing, then either opens location settings or runs
 * checkLocationAndBattery. onResume runs the same check, so coming back from a settings screen
 * resumes the flow. The check asks for the exemption only when location is on and permission is
 * granted, and settingsIntent guards that request so repeated resumes start it once. The
 * successful paths end in navigateNext, which clears the back stack.
 */
package app.onboarding.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import analytics4.LoginAnalyticsEvents
import app.dialog.AppDialogListener as DialogListener
import app.dialog.AppDialogUI as DialogUI
import app.navigation.enableLocationServices
import app.navigation.ifSdkOrElse
import app.navigation.isFragmentIgnoringBatteryOptimizations
import app.navigation.isLocationEnabledFor
import app.navigation.throttleClicks
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.splash2.SplashFragment
import kotlinx.android.synthetic.main.fragment_gps_permission.enableLocation
import ui.base.BaseFragment

class GpsPermissionFragment : BaseFragment() {
    /**
     * Used only as a flag: it is non-null once the exemption request has started, so later calls
     * from onResume do nothing. It is reset to null when the user declines, so the next call asks
     * again. It stays set after an ActivityNotFoundException.
     */
    private var settingsIntent: Intent? = null

    override val layoutId: Int = LayoutIds.fragment_gps_permission

    override val screenNameForAnalytics: String = "turn_on_gps_screen"

    companion object {
        fun newInstance() = GpsPermissionFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setStatusBarColor(ColorIds.status_bar)
    }

    private fun setupListeners() {
        enableLocation.throttleClicks {
            // A missing permission starts the runtime request, but the click still goes on to the
            // location check in the same pass.
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                onReturnedFromSettings()
            }

            // With location off, the user is sent to settings, and on return onResume runs
            // checkLocationAndBattery again.
            if (!isLocationEnabledFor(this)) {
                openLocationSettings()
            } else {
                checkLocationAndBattery()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Battery optimization exemption request
            201 -> if (resultCode == Activity.RESULT_OK) {
                navigateNext()
            } else {
                // The user declined, so the guard is cleared and the request is made again at
                // once, repeating until it is accepted.
                settingsIntent = null
                requestBatteryOptimizationExemption()
            }

            // Other results for this code are ignored, and request codes other than 201 and 112233
            // fall through with no action.
            112233 -> if (resultCode == Activity.RESULT_OK) {
                navigateNext()
            }
        }
    }

    @SuppressLint("BatteryLife")
    private fun requestBatteryOptimizationExemption() {
        try {
            // Only the first call starts the exemption request
            if (null == settingsIntent) {
                // Any non-null value marks the request as started; this Intent itself is never
                // launched.
                settingsIntent = Intent()
                ifSdkOrElse(Build.VERSION_CODES.M, {
                    context?.let {
                        val intent = Intent()
                        val packageName = it.packageName
                        // If the app is already exempt, no system screen is needed. The package
                        // URI names this app as the target of the request.
                        if (!isFragmentIgnoringBatteryOptimizations(this)) {
                            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            intent.data = Uri.parse("package:$packageName")
                            // Code 201 ties the result back to onActivityResult.
                            startActivityForResult(intent, 201)
                        } else {
                            navigateNext()
                        }
                    } ?: navigateNext()
                }, {
                    navigateNext()
                })
            }
        } catch (e: ActivityNotFoundException) {
            // The guard stays set after this, so from here only the dialog can move the flow on.
            showBatteryErrorDialog()
        }
    }

    private fun checkLocationAndBattery() {
        // Both conditions must hold. Otherwise nothing happens until a later click or resume.
        if (isLocationEnabledFor(this)) {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestBatteryOptimizationExemption()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openLocationSettings() {
        analyticsService.get().trackEvent(LoginAnalyticsEvents.turnOnGpsAccepted())
        requireActivity().enableLocationServices()
    }

    override fun onReturnedFromSettings() {
        // The success callback only records analytics; moving on is left to
        // checkLocationAndBattery.
        requestAndRun(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            {
                analyticsService.get().trackEvent(LoginAnalyticsEvents.askPermissionsAccepted())
            },
            ::permissionDenied,
            true
        )
    }

    /**
     * Both arguments are unused, so permanent and one-off denials show the same snackbar, and its
     * retry action requests the permission again.
     */
    private fun permissionDenied(permissions: List<String>, permanentlyDenied: Boolean) {
        showSnackbar(
            getString(ResourceIdsPrimary.location_permission_denied),
            getString(ResourceIdsPrimary.retry)
        ) {
            onReturnedFromSettings()
        }
    }

    override fun onResume() {
        // Runs before super.onResume, so returning from location settings, the permission dialog
        // or the exemption screen continues the flow.
        checkLocationAndBattery()
        super.onResume()
    }

    private fun navigateNext() {
        // The stack is cleared, so back does not return to this screen. Posted, as this is also
        // reached from onResume, where the fragment manager may not pop at once.
        view?.post { clearStackAndPush(SplashFragment.newInstance()) }
    }

    private fun showBatteryErrorDialog() {
        val defaultbtnlabel = ResourceIdsPrimary.battery_optimization_button
        val defaulttitle = ResourceIdsPrimary.battery_optimization_title
        val negativebtnlabel = getString(ResourceIdsPrimary.battery_optimization_negative_button)
        // The title and positive label are passed as resource ids, while the negative label is an
        // already resolved string. If showAppDialog returns null, no listener is attached.
        showAppDialog(
            DialogUI.Prompt(
                defaultbtnlabel,
                null,
                defaulttitle,
                negativebtnlabel
            )
        )?.also { dialog ->
            dialog.setListener(object : DialogListener {
                // Only the positive action is handled: it re-checks the exemption and shows the
                // dialog again while the exemption is still missing.
                override fun onPositive() {
                    dialog.dismiss()
                    if (!isFragmentIgnoringBatteryOptimizations(dialog)) {
                        showBatteryErrorDialog()
                    } else {
                        navigateNext()
                    }
                }
            })
        }
    }
}
