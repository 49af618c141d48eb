/*
 * Abstract host that injects Android components through AndroidInjector factories, keyed by class,
 * and sends its logged errors to a LogSink. Subclasses supply the injector map, the sink and an
 * init routine that takes their own params type.
 */
package app.injection2

import dagger.android.AndroidInjector
import javax.inject.Provider

abstract class AndroidInjectionHost<P : InjectionParams> {
    abstract var androidInjectors: Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>
    val log = ErrorLogger()

    inner class ErrorLogger {
        fun logError(message: String? = null, error: Throwable? = null) {
            logger.write(LogLevel.ERROR, error, message)
        }
    }

    abstract var logger: LogSink

    abstract fun init(params: P)

    inline fun <reified T> inject(androidComponent: T) {
        // The factory is looked up by the reified class. A missing binding throws, naming the
        // class's simple name.
        val builder = androidInjectors.get().get(T::class.java) as AndroidInjector.Factory<T>?
            ?: throw Exception(String.format("%s not bound in the graph", T::class.simpleName))
        builder
                .create(androidComponent)
                .inject(androidComponent)
    }
}
