/*
 * Holds a nullable top-up notification state flow, which resetUpdatesFlow replaces with a new one
 * that starts at null.
 */
package app.topup

import app.model4.TopUpNotification
import kotlinx.coroutines.flow.MutableStateFlow
import wallet5.InteractorProvider

class TopUpUpdatesNotificator(
    private val legacyBridge: InteractorProvider
) {

    private var updatesFlow: MutableStateFlow<TopUpNotification?> =
        MutableStateFlow(null)

    init {
        resetUpdatesFlow()
    }

    fun resetUpdatesFlow() {
        updatesFlow = MutableStateFlow(null)
    }
}
