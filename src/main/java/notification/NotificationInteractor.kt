/*
 * Contract for processing one top-up notification inside a coroutine.
 */
package notification

import app.model4.TopUpNotification

interface NotificationInteractor {
  suspend fun handleNotification(notification: TopUpNotification)
}
