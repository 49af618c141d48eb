// Stand-in for an obfuscated library name: CleverTap's ActivityLifecycleCallback.
package push;

import android.app.Application;

public final class PushLifecycle {
    private PushLifecycle() {
    }

    public static void register(Application application) {
        com.clevertap.android.sdk.ActivityLifecycleCallback.register(application);
    }
}
