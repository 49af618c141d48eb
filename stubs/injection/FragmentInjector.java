// Stand-in for an obfuscated library name: dagger.android.support.AndroidSupportInjection.
package injection;

import androidx.fragment.app.Fragment;
import dagger.android.support.AndroidSupportInjection;

public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
