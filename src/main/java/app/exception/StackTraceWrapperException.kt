/*
 * Wraps a cause, appending the given stack frames, comma-joined, to the message.
 */
package app.exception

class StackTraceWrapperException(msg: String, cause: Throwable, stack: Array<StackTraceElement>) : Throwable(msg + " ::: " + stack.joinToString() + "}", cause, true, true)
