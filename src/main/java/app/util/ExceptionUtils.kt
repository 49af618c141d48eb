/*
 * Exception helpers that recognise a cancellation exception by class name and rethrow any
 * throwable.
 */
package app.util

object ExceptionUtils {
    fun isProcessCanceled(t: Throwable): Boolean {
        var aClass: Class<*>? = t.javaClass

        do {
            // Walking up the superclasses also matches subclasses without a compile-time
            // dependency on that class.
            if (aClass!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true

            aClass = aClass.superclass
        } while (aClass != null)

        return false
    }

    /**
     * This never returns; the return type only lets callers write throw rethrowUnchecked(e).
     */
    fun rethrowUnchecked(e: Throwable): RuntimeException = throw e
}
