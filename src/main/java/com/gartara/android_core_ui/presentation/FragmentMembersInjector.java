/*
 * Static helpers, one per field, that store lazily resolved view-model factory and analytics
 * handles into a BaseBottomSheet's fields.
 */
package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentMembersInjector implements dagger.MembersInjector<BaseBottomSheet> {
  /**
   * The field keeps the Lazy handle unresolved, so the factory is obtained only when get is called
   * on it.
   */
  public static void injectViewModelFactory(BaseBottomSheet instance,
      dagger.Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(BaseBottomSheet instance,
      dagger.Lazy<CompositeAnalytics> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @Override
  public void injectMembers(BaseBottomSheet instance) {
  }
}
