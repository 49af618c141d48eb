/*
 * Lifecycle observer that can be bound to a Fragment, which may be null.
 */
package permission

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

interface FragmentPermissionObserver : LifecycleObserver {
  fun bindFragment(fragment: Fragment?)
}
