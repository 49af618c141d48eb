/*
 * Static setters that each pass one value to a setter on a CoreApplication: its injector map, its
 * logger and two components. injectMembers does nothing, so values arrive only through these
 * static methods.
 */
package app.di6;

import java.util.Map;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.MembersInjector;

import app.injection2.LogSink;

import savings.wiring.NukeUseCaseAdapter;
import savings.wiring.SavingsNavigator;

public final class ApplicationInjector implements MembersInjector<CoreApplication> {

    /**
     * Passes the Lazy itself (as a Provider), not the map obtained from it.
     */
    public static void setAndroidInjectors(CoreApplication instance,
            Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
        // The method reference defers the lookup: no map is fetched here, and each call of the
        // passed function goes through Lazy.get.
        instance.setAndroidInjectors(androidInjectors::get);
    }

    public static void injectTracker(CoreApplication instance, NukeUseCaseAdapter tracker) {
        instance.setAppComponent(tracker);
    }

    public static void setLogger(CoreApplication instance, LogSink logger) {
        instance.setLogger(logger);
    }

    public static void injectCrashReporter(CoreApplication instance,
            SavingsNavigator crashReporter) {
        instance.setCoreComponent(crashReporter);
    }

    @Override
    public void injectMembers(CoreApplication instance) {
    }
}
