/*
 * Property delegate that gives a fragment a multiple-permissions launcher and routes each
 * permission's result to one of three callbacks. The launcher is registered when the fragment's
 * lifecycle delivers onCreate, and reading the property before then throws.
 */
package app.core.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionLauncherDelegate<R : ActivityResultLauncher<Array<String>>>(
    private val fragment: Fragment,
    private val onGranted: (String) -> Unit,
    private val onDenied: (String) -> Unit,
    private val onShowRationale: (String) -> Unit
) : ReadOnlyProperty<Fragment, R> {

    private var launcher: R? = null

    init {
        // Registers the permission launcher once the fragment is created.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                @Suppress("UNCHECKED_CAST")
                launcher = fragment.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { results ->
                    results.forEach { (permission, granted) ->
                        when {
                            // Each permission is handled on its own. A granted one goes to
                            // onGranted, a denial for which the fragment should show a rationale
                            // goes to onShowRationale, and any other denial goes to onDenied.
                            granted -> onGranted(permission)
                            fragment.shouldShowRequestPermissionRationale(permission) -> onShowRationale(permission)
                            else -> onDenied(permission)
                        }
                    }
                } as R
            }
        })
    }

    /**
     * checkNotNull throws IllegalStateException until onCreate has registered the launcher.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): R =
        checkNotNull(launcher)
}
