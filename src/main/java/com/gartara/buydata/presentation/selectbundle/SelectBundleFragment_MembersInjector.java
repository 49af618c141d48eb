/*
 * Injects a SelectBundleFragment's dependencies in three steps. The view-model factory and the
 * analytics service go through the shared ViewMembersInjector helpers, and an InteractorProvider
 * is written straight into the fragment's legacyBridgeManager field. The field write lives in a
 * public static method so other injection code can perform that step on its own.
 */
package com.gartara.buydata.presentation.selectbundle;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.android_core_ui.presentation.ViewMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class SelectBundleFragment_MembersInjector implements MembersInjector<SelectBundleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalytics> analyticsServiceProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  public SelectBundleFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalytics> analyticsServiceProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.interactorProviderProvider = interactorProviderProvider;
  }

  public static MembersInjector<SelectBundleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<CompositeAnalytics> analyticsServiceProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    return new SelectBundleFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, interactorProviderProvider);
  }

  @Override
  public void injectMembers(SelectBundleFragment instance) {
    // Each DoubleCheck.lazy wrapper calls its provider at most once, on first use, and returns
    // that same object afterwards; a new wrapper is made per injected fragment, so fragments do
    // not share a cached value through it.
    ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Resolved immediately rather than lazily.
    injectLegacyBridgeManager(instance, interactorProviderProvider.get());
  }

  public static void injectLegacyBridgeManager(SelectBundleFragment instance,
      InteractorProvider interactorProvider) {
    instance.legacyBridgeManager = interactorProvider;
  }
}
