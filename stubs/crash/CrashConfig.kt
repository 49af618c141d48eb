// Stands in for CustomActivityOnCrash's CaocConfig under the name crash.CrashConfig: its Builder
// holds the library's CaocConfig.Builder and hands calls on (install = apply).
package crash

import android.app.Activity
import cat.ereza.customactivityoncrash.config.CaocConfig

class CrashConfig private constructor() {

    class Builder private constructor(private val builder: CaocConfig.Builder) {

        /** CaocConfig.Builder.errorActivity(errorActivityClass). */
        fun errorActivity(errorActivityClass: Class<out Activity>): Builder =
            apply { builder.errorActivity(errorActivityClass) }

        /** CaocConfig.Builder.apply(). */
        fun install() = builder.apply()

        companion object {
            /** CaocConfig.Builder.create(). */
            fun create(): Builder = Builder(CaocConfig.Builder.create())
        }
    }
}
