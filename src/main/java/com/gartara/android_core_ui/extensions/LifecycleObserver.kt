/*
 * Routes the result of a multiple-permissions request to handlers kept in
 * PermissionLauncherDelegate. In onCreate it reads the fragment from that delegate, registers a
 * RequestMultiplePermissions launcher whose result goes to ResultCallback, and stores the launcher
 * back in the delegate. In onDestroy it stores null there. ResultCallback sorts each permission
 * into granted, permanently denied or denied, and fetches the matching handler from the delegate
 * only when the result arrives, so the delegate is the single holder of the shared state.
 */
package com.gartara.android_core_ui.extensions

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.utils.PermissionLauncherDelegate

// Registers the multiple permissions launcher on create and clears it on destroy
internal class LifecycleObserver : DefaultLifecycleObserver {

    /**
     * Receives the permission-to-granted map from the launcher and asks the fragment about
     * rationale for each permission.
     */
    class ResultCallback(

        private val fragment: Fragment,
        private val outer: LifecycleObserver

    ) : ActivityResultCallback<Map<String, Boolean>> {

        override fun onActivityResult(map: Map<String, Boolean>) {

            // Each entry is handled on its own; for example, {CAMERA: true, LOCATION: false} with
            // rationale true for LOCATION calls onGranted(CAMERA) and then onDenied(LOCATION), and
            // an empty map calls nothing.
            map.entries.forEach { (permission, granted) ->

                when {
                    granted ->
                        PermissionLauncherDelegate.getOnGranted(null)(permission)

                    // Only reached for a refused permission; a false rationale flag means the
                    // system will no longer show the prompt.
                    !fragment.shouldShowRequestPermissionRationale(permission) ->
                        PermissionLauncherDelegate.getOnPermanentlyDenied(null)(
                            permission
                        )

                    else ->
                        PermissionLauncherDelegate.getOnDenied(null)(permission)
                }
            }
        }
    }


    override fun onCreate(owner: LifecycleOwner) {

        val fragment = PermissionLauncherDelegate.getFragment(null)

        // Registration happens in onCreate because AndroidX requires launchers to be registered
        // before the fragment is started.
        PermissionLauncherDelegate.setLauncher(
            null,
            fragment.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ResultCallback(
                    fragment,
                    this@LifecycleObserver
                )
            )
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {

        PermissionLauncherDelegate.setLauncher(null, null)
    }
}
