package logging

import timber.log.Timber

/**
 * The app's log. Every call goes to the Timber trees that the application plants at start.
 */
object AppLogger {

    val logger: AppLogger get() = this

    val shared: AppLogger get() = this

    val instance: AppLogger get() = this

    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun error(message: String) = Timber.e(message)

    fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    class DebugTree : Timber.DebugTree()
}
