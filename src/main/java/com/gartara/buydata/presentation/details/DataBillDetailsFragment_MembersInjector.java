/*
 * Fills the injectable fields of a DataBillDetailsFragment. Dagger passes the fragment to
 * injectMembers, which hands the view-model factory and the analytics service to the shared
 * ViewMembersInjector helpers. It then sets the fragment's _viewModel field itself through
 * inject_viewModel.
 */
package com.gartara.buydata.presentation.details;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.android_core_ui.presentation.ViewMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DataBillDetailsFragment_MembersInjector implements MembersInjector<DataBillDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalytics> analyticsServiceProvider;

  private final Provider<BillDetailsViewModel> _viewModelProvider;

  public DataBillDetailsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalytics> analyticsServiceProvider,
      Provider<BillDetailsViewModel> _viewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<DataBillDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<CompositeAnalytics> analyticsServiceProvider,
      Provider<BillDetailsViewModel> _viewModelProvider) {
    return new DataBillDetailsFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, _viewModelProvider);
  }

  @Override
  public void injectMembers(DataBillDetailsFragment instance) {
    // DoubleCheck.lazy wraps each provider in a Lazy that calls get() at most once and caches the
    // result, so the factory and analytics service are not created until the fragment first uses
    // them; each injection makes its own Lazy.
    ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Unlike the two lazy values, the view model is fetched now, at injection time, from its
    // provider.
    inject_viewModel(instance, _viewModelProvider.get());
  }

  public static void inject_viewModel(DataBillDetailsFragment instance,
      BillDetailsViewModel _viewModel) {
    instance._viewModel = _viewModel;
  }
}
