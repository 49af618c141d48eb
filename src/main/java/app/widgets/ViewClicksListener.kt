/*
 * Callbacks through which the host vets and observes clicks on DorraLioView tiles.
 */
package app.widgets

import wallet.feature.WalletFeature

interface ViewClicksListener {
    fun shouldHandle(widgetUI: WalletFeature): Boolean
    fun onBeforeAction() {}
    fun onClicked()
}
