/*
 * Fills a CoreApplication through its setters: each static method takes the instance and one
 * dependency and passes that value to exactly one setter, three of them as dagger.Lazy wrappers
 * whose contents Dagger creates on the first get call. injectMembers sets nothing, so the instance
 * receives these dependencies only when the static methods are called.
 */
package app.inject;

import app.auth2.BridgeInteractorAdapter;
import app.auth2.DepositResultSheets;
import app.injection2.LogSink;
import java.util.Map;
import wallet5.InteractorProvider;

/*
Static helpers that hand dependencies to a CoreApplication instance.
 */
public final class ActivityInjectors implements dagger.MembersInjector<CoreApplication> {

    public static void injectAndroidInjectors(CoreApplication instance, dagger.Lazy<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectors) {
        instance.setAndroidInjectors(androidInjectors);
    }

    public static void injectActivityDispatcher(CoreApplication instance, dagger.Lazy<BridgeInteractorAdapter> activityDispatcher) {
        instance.setActivityInjectors(activityDispatcher);
    }

    public static void injectConfig(CoreApplication instance, InteractorProvider config) {
        instance.setAppComponent(config);
    }

    public static void injectLogger(CoreApplication instance, LogSink logger) {
        instance.setLogger(logger);
    }

    public static void injectServiceDispatcher(CoreApplication instance, dagger.Lazy<DepositResultSheets> serviceDispatcher) {
        instance.setServiceInjectors(serviceDispatcher);
    }

    @Override
    public void injectMembers(CoreApplication instance) {
    }
}
