package presentation.ui.main;

import com.gartara.presentation.ui.main.MainActivity;

import app.webview.AnalyticsTracker;
import gq.b_2;
import routing.Router;

public final class MainActivityMembersInjector implements b_2<MainActivity> {
    public static void injectCoordinator(MainActivity instance,
            AnalyticsTracker coordinator) {
        // The tracker is written to the configuration field.
        instance.configuration = coordinator;
    }

    public static void injectAnalytics(MainActivity instance, Router analytics) {
        // The Router value is written to the router field.
        instance.router = analytics;
    }
}
