/*
 * Static helpers, one per field, that store lazily resolved view-model factory and analytics
 * handles into a BaseActivity's fields.
 */
package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

public final class ActivityMembersInjector implements dagger.MembersInjector<BaseActivity> {
  /**
   * The field receives the Lazy handle itself, so the factory is obtained only when get is called
   * on it.
   */
  public static void injectViewModelFactory(BaseActivity instance,
      dagger.Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(BaseActivity instance,
      dagger.Lazy<CompositeAnalytics> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
  }
}
