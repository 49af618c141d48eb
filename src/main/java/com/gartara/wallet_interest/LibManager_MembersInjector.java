/*
 * Fills four setter-injected members of a LibManager from providers held since construction. The
 * interactor, the UI interactor and the injector map are handed over as Lazy wrappers, so their
 * providers are not called during injection, while the LogSink is fetched at once. The static
 * inject methods also let a caller set one member directly from a value it already holds.
 */
package com.gartara.wallet_interest;

import com.gartara.wallet_interest.api.InteractorImpl;
import com.gartara.wallet_interest.api.UIInteractorImpl;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import app.injection2.LogSink;

public final class LibManager_MembersInjector implements MembersInjector<LibManager> {
  private final Provider<InteractorImpl> interactorProvider;

  private final Provider<UIInteractorImpl> uiInteractorProvider;

  private final Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<LogSink> logSinkProvider;

  public LibManager_MembersInjector(Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<LogSink> logSinkProvider) {
    this.interactorProvider = interactorProvider;
    this.uiInteractorProvider = uiInteractorProvider;
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.logSinkProvider = logSinkProvider;
  }

  public static MembersInjector<LibManager> create(
      Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<LogSink> logSinkProvider) {
    return new LibManager_MembersInjector(interactorProvider, uiInteractorProvider, androidInjectorsProvider, logSinkProvider);
  }

  @Override
  public void injectMembers(LibManager instance) {
    // DoubleCheck.lazy makes the first get() call the provider once and return that same object on
    // later calls. A new wrapper is made on every injectMembers call, so the cache belongs to one
    // LibManager instance.
    injectSetInteractor$wallet_interest_release(instance, DoubleCheck.lazy(interactorProvider));
    injectSetUiInteractor$wallet_interest_release(instance, DoubleCheck.lazy(uiInteractorProvider));
    injectSetAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorsProvider));
    // Unlike the three lines above, this resolves the LogSink immediately, so a failing provider
    // shows up during injection.
    injectSetLogger(instance, logSinkProvider.get());
  }

  public static void injectSetInteractor$wallet_interest_release(LibManager instance,
      Lazy<InteractorImpl> interactor) {
    instance.setInteractor$wallet_interest_release(interactor);
  }

  public static void injectSetUiInteractor$wallet_interest_release(LibManager instance,
      Lazy<UIInteractorImpl> uiInteractor) {
    instance.setUiInteractor$wallet_interest_release(uiInteractor);
  }

  public static void injectSetAndroidInjectors(LibManager instance,
      Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
    // Passes a reference to the Lazy's get, so the map is built on the first call through it and
    // not when this setter runs.
    instance.setAndroidInjectors(androidInjectors::get);
  }

  public static void injectSetLogger(LibManager instance, LogSink logSink) {
    instance.setLogger(logSink);
  }
}
