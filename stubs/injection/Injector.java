// Stand-in for an obfuscated library name: dagger-android's AndroidInjection (a service's members).
package injection;

import android.app.Service;

public final class Injector {
    private Injector() {
    }

    public static void inject(Service service) {
        dagger.android.AndroidInjection.inject(service);
    }
}
