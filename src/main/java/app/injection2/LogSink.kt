/*
 * Log output target, and both throwable and message may be null.
 */
package app.injection2

interface LogSink {
    fun write(level: LogLevel, throwable: Throwable?, message: String?)
}
