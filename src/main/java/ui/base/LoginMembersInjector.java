package ui.base;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.presentation.permissions.PermissionManager;

/**
 * Writes BaseFragment fields directly, and each call replaces any value set earlier.
 */
public final class LoginMembersInjector implements gq.b_2<BaseFragment> {

    public static void injectDataManager(BaseFragment instance,
            gq.a_2<CompositeAnalytics> analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectPermissionManager(BaseFragment instance,
            gq.a_2<PermissionManager> permissionManager) {
        instance.permissionManagerProvider = permissionManager;
    }

    /**
     * Stores the gq.a_2 argument as given, and nothing is fetched from it here.
     */
    public static void injectViewModelFactory(BaseFragment instance,
            gq.a_2<ViewModelProvider.Factory> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
    
}
