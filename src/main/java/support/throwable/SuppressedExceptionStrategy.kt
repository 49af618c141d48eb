/*
 * Adds a suppressed exception directly with Throwable.addSuppressed. When reflection finds an
 * Android SDK level below 19, it uses SuppressionHelper's version instead. The level is read only
 * once, on first use.
 */
package support.throwable

import util.suppression.SuppressionHelper

open class SuppressedExceptionStrategy : SuppressionHelper() {

    private val isJvm6Detected by lazy {
        SdkVersion.sdkInt?.let { it < 19 } ?: false
    }

    override fun addSuppressedSafely(primaryException: Throwable, suppressedException: Throwable) {
        if (isJvm6Detected) {
            super.addSuppressedSafely(primaryException, suppressedException)
        } else {
            primaryException.addSuppressed(suppressedException)
        }
    }

    private object SdkVersion {

        @JvmField
        val sdkInt = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val field = buildClass.getField("SDK_INT")
            field.get(null) as? Int
        } catch (ex: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
