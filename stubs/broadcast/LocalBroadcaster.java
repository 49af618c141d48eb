// Stand-in for an obfuscated library name: androidx.localbroadcastmanager.content.LocalBroadcastManager.
package broadcast;

import android.content.Context;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcaster {
    private LocalBroadcaster() {
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
