/*
 * Static helpers, one per field, that store lazily resolved view-model factory and analytics
 * handles into a BaseDialogFragment's fields.
 */
package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

public final class DialogMembersInjector implements dagger.MembersInjector<BaseDialogFragment> {
  /**
   * The field keeps the Lazy handle unresolved, so the factory is obtained only when get is called
   * on it.
   */
  public static void injectViewModelFactory(BaseDialogFragment instance,
      dagger.Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(BaseDialogFragment instance,
      dagger.Lazy<CompositeAnalytics> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
  }
}
