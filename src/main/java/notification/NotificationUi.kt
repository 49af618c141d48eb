/*
 * UI contract for top-up notifications, covering setup with a Context, showing and dismissing.
 */
package notification

import android.content.Context
import app.model4.TopUpNotification

interface NotificationUi {
  fun dismiss()

  fun showNotification(context: Context, notification: TopUpNotification)

  fun initialize(context: Context)
}
