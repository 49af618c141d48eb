// Stand-in for an obfuscated library name: dagger.android.HasAndroidInjector (androidInjector() is named injector()).
package deposit.form;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface HasInjector extends HasAndroidInjector {
    AndroidInjector<Object> injector();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return injector();
    }
}
