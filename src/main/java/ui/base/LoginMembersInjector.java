/*
 * Sets the injected fields of a BaseFragment: analytics, permission manager and view-model
 * factory, all as dagger.Lazy handles stored unresolved. Unlike the screen and bottom-sheet
 * variants, it has no android injector setter.
 */
package ui.base;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.presentation.permissions.PermissionManager;

public final class LoginMembersInjector implements dagger.MembersInjector<BaseFragment> {

    public static void injectDataManager(BaseFragment instance,
            dagger.Lazy<CompositeAnalytics> analyticsService) {
        instance.analyticsService = analyticsService;
    }

    /**
     * Writes into permissionManagerProvider, so code reading the fragment's permission manager
     * goes through that field.
     */
    public static void injectPermissionManager(BaseFragment instance,
            dagger.Lazy<PermissionManager> permissionManager) {
        instance.permissionManagerProvider = permissionManager;
    }

    /**
     * Stores the dagger.Lazy argument as given, and nothing is fetched from it here.
     */
    public static void injectViewModelFactory(BaseFragment instance,
            dagger.Lazy<ViewModelProvider.Factory> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
    

    @Override
    public void injectMembers(BaseFragment instance) {
    }
}
