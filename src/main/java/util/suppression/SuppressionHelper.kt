/*
 * Offers an overridable logger factory and a way to attach a suppressed exception through
 * reflection, so the call quietly does nothing when the running Throwable has no addSuppressed.
 */
package util.suppression

import logging.DefaultLogger
import logging.Logger
import java.lang.reflect.Method

open class SuppressionHelper {

    // Looked up reflectively so that platforms without these Throwable methods still work.
    private object ReflectionCache {
        /**
         * Matches only the addSuppressed overload that takes exactly one Throwable; stays null
         * when none exists.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "addSuppressed" && method.parameterTypes.singleOrNull()?.run {
                this == Throwable::class.java
            } == true
        }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
    }

    open fun newLogger(): Logger = DefaultLogger()

    open fun addSuppressedSafely(source: Throwable, suppress: Throwable) {
        ReflectionCache.addSuppressedMethod?.invoke(source, suppress)
    }

}
