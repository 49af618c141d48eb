/*
 * Fills the injected fields of a BaseBottomSheetFragment through static setters, each a plain
 * assignment. Three of them store dagger.Lazy handles for analytics, permissions and the
 * view-model factory, and the fourth stores a DispatchingAndroidInjector.
 */
package ui.base;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.presentation.permissions.PermissionManager;

import dagger.android.DispatchingAndroidInjector;

public final class SettingsMembersInjector implements dagger.MembersInjector<BaseBottomSheetFragment> {

    public static void injectDataManager(BaseBottomSheetFragment instance,
            dagger.Lazy<CompositeAnalytics> analyticsService) {
        instance.analyticsService = analyticsService;
    }

    /**
     * The injector is kept in childInjector, whereas the screen fragment variant stores it in
     * androidInjector.
     */
    public static void injectAndroidInjector(BaseBottomSheetFragment instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.childInjector = androidInjector;
    }

    /**
     * Stored in permissionManagerProvider as the unresolved Lazy.
     */
    public static void injectPermissionManager(BaseBottomSheetFragment instance,
            dagger.Lazy<PermissionManager> permissionManager) {
        instance.permissionManagerProvider = permissionManager;
    }

    public static void injectViewModelFactory(BaseBottomSheetFragment instance,
            dagger.Lazy<ViewModelProvider.Factory> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
    

    @Override
    public void injectMembers(BaseBottomSheetFragment instance) {
    }
}
