// Stands in for CustomActivityOnCrash under the obfuscated name h1.a_2.
package h1

import android.app.Activity
import android.content.Context
import android.content.Intent
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig

object a_2 {
    /** CustomActivityOnCrash.getAllErrorDetailsFromIntent(context, intent). */
    fun s(context: Context, intent: Intent): String =
        CustomActivityOnCrash.getAllErrorDetailsFromIntent(context, intent)

    /** CustomActivityOnCrash.getConfigFromIntent(intent). */
    fun v(intent: Intent): CaocConfig? = CustomActivityOnCrash.getConfigFromIntent(intent)

    /** CustomActivityOnCrash.restartApplication(activity, config). */
    fun J(activity: Activity, config: CaocConfig) = CustomActivityOnCrash.restartApplication(activity, config)
}
