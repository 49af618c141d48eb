/*
 * A property delegate that gives a fragment a launcher for one runtime permission. The init block
 * adds a lifecycle observer to the fragment. That observer's onCreate registers a
 * RequestPermission launcher whose boolean result goes to onGranted, onDenied or
 * onPermanentlyDenied, and its onDestroy drops the launcher. getValue returns the launcher cast to
 * R, so the delegate must be built before the fragment reaches onCreate, and the property may only
 * be read between onCreate and onDestroy.
 */
package com.gartara.android_core_ui.extensions

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionResultDelegate<R : ActivityResultLauncher<String>>(

    private val fragment: Fragment,
    private val permission: String,
    private val onGranted: (permission: String) -> Unit,
    private val onDenied: (permission: String) -> Unit = {},
    private val onPermanentlyDenied: (permission: String) -> Unit = {}

) : ReadOnlyProperty<Fragment, R> {

    // Null before onCreate and after onDestroy; getValue throws in both windows.
    private var launcher: ActivityResultLauncher<String>? = null

    init {
        // The launcher has to be registered while the fragment is being created
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                launcher = fragment
                    .registerForActivityResult(
                        ActivityResultContracts.RequestPermission(),
                        object : ActivityResultCallback<Boolean> {
                            override fun onActivityResult(result: Boolean) = handleResult(result)

                            // Each callback receives the permission passed to the constructor, and
                            // the rationale check uses that permission too, whatever string is
                            // given to launch.
                            fun handleResult(granted: Boolean) = when {
                                granted -> onGranted(permission)

                                // Only reached when not granted; a false rationale flag goes to
                                // onPermanentlyDenied, true goes to onDenied.
                                !fragment.shouldShowRequestPermissionRationale(permission) ->
                                    onPermanentlyDenied(permission)

                                else ->
                                    onDenied(permission)
                            }
                        }
                    )
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Dropping the reference means a read after destruction fails instead of returning
                // a launcher tied to a destroyed fragment.
                launcher = null
            }
        })
    }


    // The cast is unchecked because the stored type is ActivityResultLauncher<String> and R only
    // narrows it.
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): R = (launcher
        ?: throw IllegalStateException("Couldn't initialize property")) as R
}
