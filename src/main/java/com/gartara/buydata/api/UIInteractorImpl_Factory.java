/*
 * UIInteractorImpl needs no dependencies, so create hands out one shared factory held by
 * InstanceHolder, while each get still builds a new UIInteractorImpl.
 */
package com.gartara.buydata.api;

import dagger.internal.Factory;

public final class UIInteractorImpl_Factory implements Factory<UIInteractorImpl> {
  @Override
  public UIInteractorImpl get() {
    return newInstance();
  }

  public static UIInteractorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIInteractorImpl newInstance() {
    return new UIInteractorImpl();
  }

  private static final class InstanceHolder {
    private static final UIInteractorImpl_Factory INSTANCE = new UIInteractorImpl_Factory();
  }
}
