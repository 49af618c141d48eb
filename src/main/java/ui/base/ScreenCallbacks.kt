/*
 * Callbacks for a screen's primary action, secondary action and dismissal.
 */
package ui.base

interface ScreenCallbacks {

    fun onPrimaryAction()

    fun onSecondaryAction()

    fun onDismiss()

}
