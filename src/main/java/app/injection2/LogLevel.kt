/*
 * Severity levels passed to LogSink.write, from VERBOSE to ERROR.
 */
package app.injection2

enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR
}
