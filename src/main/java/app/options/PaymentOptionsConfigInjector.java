package app.options;

import wallet5.InteractorProvider;

public final class PaymentOptionsConfigInjector implements gq.b_2<PaymentOptionsFragment> {

  public static void injectConfig(PaymentOptionsFragment instance, InteractorProvider config) {
    instance.pinDialogHandler = config;
  }
}
