package app.auth2

import app.model4.TopUpNotification
import notification.NotificationInteractor
import wallet5.InteractorProvider

/**
 * Implementation of NotificationInteractor that delegates to the legacy bridge manager's interactor
 */
class BridgeInteractorAdapter(
    private val legacyBridgeManager: InteractorProvider
) : NotificationInteractor {
    /**
     * Resolves the interactor on every call instead of holding one from construction.
     */
    override suspend fun handleNotification(notification: TopUpNotification) {
        legacyBridgeManager.interactor.saveTopUpNotification(notification)
    }
}
