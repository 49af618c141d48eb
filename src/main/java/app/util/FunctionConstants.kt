/*
 * Shared function instances, so callers can reuse one lambda instead of creating a new one at each
 * call site.
 */
package app.util

object FunctionConstants {

    private val identityFunction: (Any?) -> Any? = { it }

    private val trueFunction: (Any?) -> Boolean = { true }

    /**
     * The one stored lambda is cast to the caller's type; this works because it accepts Any? and
     * ignores its argument.
     */
    fun <T> trueFunction() = trueFunction as (T) -> Boolean

    private val nullFunction: (Any?) -> Nothing? = { null }

    private val unitFunction1: (Any?) -> Unit = { }

    private val unitFunction2: (Any?, Any?) -> Unit = { _, _ -> }

    private val unitFunction3: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }

    fun unitFunction3(): (Any?, Any?, Any?) -> Unit = unitFunction3
}
