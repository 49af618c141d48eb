// Stands in for CleverTap's CleverTapAPI push statics under the name push.PushApi: whether a message
// is the push SDK's own (fromPushService is CleverTap's fromCleverTap), its notification channel and
// the notification it builds from the message's extras.
package push

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI

object PushApi {

    class NotificationInfo(val fromPushService: Boolean)

    fun getNotificationInfo(extras: Bundle?): NotificationInfo =
        NotificationInfo(CleverTapAPI.getNotificationInfo(extras).fromCleverTap)

    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: CharSequence,
        channelDescription: String,
        importance: Int,
        showBadge: Boolean,
    ) = CleverTapAPI.createNotificationChannel(context, channelId, channelName, channelDescription, importance, showBadge)

    fun createNotification(context: Context, extras: Bundle) = CleverTapAPI.createNotification(context, extras)
}
