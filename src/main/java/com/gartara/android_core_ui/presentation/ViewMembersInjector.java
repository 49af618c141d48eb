/*
 * Static helpers, one per field, that store lazily resolved view-model factory and analytics
 * handles into a BaseFragment's fields.
 */
package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

public final class ViewMembersInjector implements dagger.MembersInjector<BaseFragment> {
  /**
   * The field receives the Lazy handle itself, so the factory is obtained only when get is called
   * on it.
   */
  public static void injectViewModelFactory(BaseFragment instance,
      dagger.Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(BaseFragment instance,
      dagger.Lazy<CompositeAnalytics> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
  }
}
