package app.options;

import jq.e_2;

public final class PaymentOptionsViewModelProvider implements e_2<PaymentOptionsViewModel> {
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
