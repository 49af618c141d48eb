/*
 * Static setters that fill the injected fields of a BaseScreenFragment. Analytics, the permission
 * manager and the view-model factory arrive as dagger.Lazy handles, and the fourth setter takes a
 * DispatchingAndroidInjector. Each setter only assigns its argument to a field, so the caller
 * decides when and in what order they run.
 */
package ui.base;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.presentation.permissions.PermissionManager;

import dagger.android.DispatchingAndroidInjector;

public final class DialogMembersInjector implements dagger.MembersInjector<BaseScreenFragment> {

    /**
     * Sets the analyticsService field; the Lazy is stored as is and not resolved here.
     */
    public static void injectDataManager(BaseScreenFragment instance,
            dagger.Lazy<CompositeAnalytics> analyticsService) {
        instance.analyticsService = analyticsService;
    }

    /**
     * Unlike the other three, this stores a concrete injector rather than a dagger.Lazy argument.
     */
    public static void injectAndroidInjector(BaseScreenFragment instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectPermissionManager(BaseScreenFragment instance,
            dagger.Lazy<PermissionManager> permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectViewModelFactory(BaseScreenFragment instance,
            dagger.Lazy<ViewModelProvider.Factory> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(BaseScreenFragment instance) {
    }
}
