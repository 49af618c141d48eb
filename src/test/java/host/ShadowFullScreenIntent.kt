package host

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager

/**
 * Android 14's full-screen-intent access, which Robolectric's notification service doesn't answer:
 * the app may use full-screen intents while it holds USE_FULL_SCREEN_INTENT (the setting the user
 * can turn off). A test that needs the answer names this shadow in its @Config.
 */
@Implements(NotificationManager::class)
class ShadowFullScreenIntent : ShadowNotificationManager() {

    @Implementation
    fun canUseFullScreenIntent(): Boolean = RuntimeEnvironment.getApplication()
        .checkSelfPermission(Manifest.permission.USE_FULL_SCREEN_INTENT) == PackageManager.PERMISSION_GRANTED
}
