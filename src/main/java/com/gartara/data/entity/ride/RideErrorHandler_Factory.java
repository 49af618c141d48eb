/*
 * Supplies RideErrorHandler instances to Dagger, each built from the Resources object its provider
 * returns at the moment get() is called.
 */
package com.gartara.data.entity.ride;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link RideErrorHandler}.
 */
public final class RideErrorHandler_Factory implements Factory<RideErrorHandler> {
  private final Provider<Resources> resourcesProvider;

  public RideErrorHandler_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RideErrorHandler get() {
    // Resources is fetched on every call, so each handler uses whatever instance the provider
    // yields at that point.
    return newInstance(resourcesProvider.get());
  }

  public static RideErrorHandler_Factory create(Provider<Resources> resourcesProvider) {
    return new RideErrorHandler_Factory(resourcesProvider);
  }

  public static RideErrorHandler newInstance(Resources resources) {
    return new RideErrorHandler(resources);
  }
}
