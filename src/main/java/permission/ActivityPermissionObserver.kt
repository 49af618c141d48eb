/*
 * Lifecycle observer that can be bound to an Activity, which may be null.
 */
package permission

import android.app.Activity
import androidx.lifecycle.LifecycleObserver

interface ActivityPermissionObserver : LifecycleObserver {
  fun bindActivity(activity: Activity?)
}
