// Stands in for AndroidX's ActivityCompat under the obfuscated name androidx.core.app.b_2.
package androidx.core.app

import android.app.Activity

object b_2 {
    /** ActivityCompat.finishAffinity(activity). */
    fun l(activity: Activity) = ActivityCompat.finishAffinity(activity)
}
