/*
 * Base for factories that each build one navigation Screen on demand.
 */
package navigation

abstract class ViewFactory {
    abstract fun createView(): Screen
}
