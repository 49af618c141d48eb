/*
 * Returns its Boolean argument unchanged: checkActive(false) gives false.
 */
package usecase

object ActiveStatusUtils {

    fun checkActive(isActive: Boolean): Boolean {
        return isActive
    }
}
