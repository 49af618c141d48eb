/*
 * Fills the injectable members of a LibManager from five providers supplied at construction.
 * create and the constructor only store the providers, and no value is produced until
 * injectMembers runs the five static inject methods in a fixed order. The interactor, UI
 * interactor and injector-map providers reach LibManager wrapped as lazy providers, so the first
 * get on each builds and caches its value, while the logger and config arrive as plain values.
 * Each static inject method can also be called on its own to set a single member.
 */
package com.gartara.buydata;

import com.gartara.buydata.api.InteractorImpl;
import com.gartara.buydata.api.UIInteractorImpl;
import com.gartara.buydata_api.domain.BuyDataConfig;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import app.injection2.LogSink;

public final class LibManager_MembersInjector implements MembersInjector<LibManager> {
  private final Provider<InteractorImpl> interactorProvider;

  private final Provider<UIInteractorImpl> uiInteractorProvider;

  private final Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<LogSink> logSinkProvider;

  private final Provider<BuyDataConfig> configProvider;

  public LibManager_MembersInjector(Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<LogSink> logSinkProvider, Provider<BuyDataConfig> configProvider) {
    this.interactorProvider = interactorProvider;
    this.uiInteractorProvider = uiInteractorProvider;
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.logSinkProvider = logSinkProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<LibManager> create(Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<LogSink> logSinkProvider, Provider<BuyDataConfig> configProvider) {
    return new LibManager_MembersInjector(interactorProvider, uiInteractorProvider, androidInjectorsProvider, logSinkProvider, configProvider);
  }

  @Override
  public void injectMembers(LibManager instance) {
    // The first three providers are passed through dagger.internal.DoubleCheck.lazy. Logger and config are read with get()
    // during this call, so LibManager holds those two values from the moment of injection.
    injectSetInteractor$buydata_driverRelease(instance, dagger.internal.DoubleCheck.lazy(interactorProvider));
    injectSetUiInteractor$buydata_driverRelease(instance, dagger.internal.DoubleCheck.lazy(uiInteractorProvider));
    injectSetAndroidInjectors(instance, dagger.internal.DoubleCheck.lazy(androidInjectorsProvider));
    // Because get() runs here, a failing logger or config provider throws during injectMembers,
    // after the three lazy members have already been set.
    injectSetLogger(instance, logSinkProvider.get());
    injectSetConfig(instance, configProvider.get());
  }

  public static void injectSetInteractor$buydata_driverRelease(LibManager instance,
      dagger.Lazy<InteractorImpl> interactor) {
    // The method reference keeps the caching of the Lazy, so each later call returns the
    // InteractorImpl built on first use instead of a new one.
    instance.setInteractor$buydata_driverRelease(interactor::get);
  }

  public static void injectSetUiInteractor$buydata_driverRelease(LibManager instance,
      dagger.Lazy<UIInteractorImpl> uiInteractor) {
    instance.setUiInteractor$buydata_driverRelease(uiInteractor::get);
  }

  public static void injectSetAndroidInjectors(LibManager instance,
      dagger.Lazy<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectors) {
    // The cast through Provider<?> to a raw javax.inject.Provider lets the method reference be
    // passed whatever the map's generic type. Calls still go through the Lazy, so the map is built
    // only once.
    instance.setAndroidInjectors((javax.inject.Provider) (javax.inject.Provider<?>) androidInjectors::get);
  }

  public static void injectSetLogger(LibManager instance, LogSink logSink) {
    instance.setLogger(logSink);
  }

  public static void injectSetConfig(LibManager instance, BuyDataConfig config) {
    instance.setConfig(config);
  }
}
