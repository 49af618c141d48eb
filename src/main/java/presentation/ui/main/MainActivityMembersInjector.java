/*
 * injectCoordinator stores an AnalyticsTracker in MainActivity's configuration field, and
 * injectAnalytics stores a Router. injectMembers has an empty body, so calling it assigns nothing.
 */
package presentation.ui.main;

import com.gartara.presentation.ui.main.MainActivity;

import app.webview.AnalyticsTracker;
import dagger.MembersInjector;
import routing.Router;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    public static void injectCoordinator(MainActivity instance,
            AnalyticsTracker coordinator) {
        instance.configuration = coordinator;
    }

    public static void injectAnalytics(MainActivity instance, Router analytics) {
        // The Router value is written to the router field.
        instance.router = analytics;
    }

    @Override
    public void injectMembers(MainActivity instance) {
    }
}
