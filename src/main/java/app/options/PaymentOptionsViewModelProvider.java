/*
 * Dagger factory for PaymentOptionsViewModel: create returns one shared factory held by
 * InstanceHolder, yet each get builds a new view model with no arguments.
 */
package app.options;

import dagger.internal.Factory;

public final class PaymentOptionsViewModelProvider implements Factory<PaymentOptionsViewModel> {
  @Override
  public PaymentOptionsViewModel get() {
    return newInstance();
  }

  public static PaymentOptionsViewModelProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentOptionsViewModel newInstance() {
    return new PaymentOptionsViewModel();
  }

  private static final class InstanceHolder {
    private static final PaymentOptionsViewModelProvider INSTANCE = new PaymentOptionsViewModelProvider();
  }
}
