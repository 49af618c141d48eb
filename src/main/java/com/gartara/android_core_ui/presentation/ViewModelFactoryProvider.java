/*
 * A Dagger factory that builds a ViewModelFactory from a map of ViewModel classes to their
 * providers, where the map comes from an injected provider. Both get and newInstance end in the
 * ViewModelFactory constructor, and create only wraps the map provider.
 */
package com.gartara.android_core_ui.presentation;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactoryProvider implements dagger.internal.Factory<ViewModelFactory> {
  private final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched from mapProvider on every call, and each call builds a new
    // ViewModelFactory, because this class holds no factory instance.
    return newInstance(mapProvider.get());
  }

  public static ViewModelFactoryProvider create(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    return new ViewModelFactoryProvider(mapProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map) {
    return new ViewModelFactory(map);
  }
}
