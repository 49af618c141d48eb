/*
 * Hands out ResultViewModel instances, which need no dependencies; create always returns one
 * shared factory, while get and newInstance build a new view model on every call.
 */
package com.gartara.buydata.presentation.result;

import dagger.internal.Factory;

public final class ResultViewModel_Factory implements dagger.internal.Factory<ResultViewModel> {
  @Override
  public ResultViewModel get() {
    return newInstance();
  }

  public static ResultViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResultViewModel newInstance() {
    return new ResultViewModel();
  }

  private static final class InstanceHolder {
    private static final ResultViewModel_Factory INSTANCE = new ResultViewModel_Factory();
  }
}
