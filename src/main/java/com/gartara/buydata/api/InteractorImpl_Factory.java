/*
 * Dagger's factory for InteractorImpl: get asks nukeUseClassProvider for a NukeUseCase and passes
 * it to the constructor, so each call builds a new InteractorImpl.
 */
package com.gartara.buydata.api;

import com.gartara.buydata.domain.usecase.NukeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorImpl_Factory implements Factory<InteractorImpl> {
  private final Provider<NukeUseCase> nukeUseClassProvider;

  public InteractorImpl_Factory(Provider<NukeUseCase> nukeUseClassProvider) {
    this.nukeUseClassProvider = nukeUseClassProvider;
  }

  @Override
  public InteractorImpl get() {
    return newInstance(nukeUseClassProvider.get());
  }

  public static InteractorImpl_Factory create(Provider<NukeUseCase> nukeUseClassProvider) {
    return new InteractorImpl_Factory(nukeUseClassProvider);
  }

  /**
   * Static entry for generated code that already holds the NukeUseCase and needs no provider.
   */
  public static InteractorImpl newInstance(NukeUseCase nukeUseClass) {
    return new InteractorImpl(nukeUseClass);
  }
}
