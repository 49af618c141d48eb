/*
 * Fills the injectable fields of a ResultFragment. injectMembers routes the view-model factory and
 * the analytics service through the shared ViewMembersInjector helpers as lazily resolved values.
 * It then stores an InteractorProvider in the fragment's legacyBridgeManager field via
 * injectLegacyBridgeManager. The static create and injectLegacyBridgeManager let other injection
 * code reuse these steps without holding an instance.
 */
package com.gartara.buydata.presentation.result;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.android_core_ui.presentation.ViewMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalytics> analyticsServiceProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  public ResultFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalytics> analyticsServiceProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.interactorProviderProvider = interactorProviderProvider;
  }

  public static MembersInjector<ResultFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalytics> analyticsServiceProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    return new ResultFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, interactorProviderProvider);
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    // DoubleCheck.lazy defers each provider's get() until the fragment first asks for the value
    // and then caches it, so these dependencies are not built during injection.
    ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // The interactor provider is resolved eagerly here, once per injected fragment.
    injectLegacyBridgeManager(instance, interactorProviderProvider.get());
  }

  public static void injectLegacyBridgeManager(ResultFragment instance,
      InteractorProvider interactorProvider) {
    instance.legacyBridgeManager = interactorProvider;
  }
}
