/*
 * Inline helpers that first add a permission observer to a Lifecycle and then bind it to the given
 * activity or fragment.
 */
package permission

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

inline fun Lifecycle.observeActivity(
  observer: ActivityPermissionObserver,
  activity: Activity
) {
  addObserver(observer)
  observer.bindActivity(activity)
}

inline fun Lifecycle.observeFragment(
  observer: FragmentPermissionObserver,
  fragment: Fragment
) {
  addObserver(observer)
  observer.bindFragment(fragment)
}
