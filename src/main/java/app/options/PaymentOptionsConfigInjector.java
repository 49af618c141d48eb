/*
 * Dagger members injector whose injectMembers sets nothing; only injectConfig writes a field,
 * storing the given provider as the fragment's pinDialogHandler.
 */
package app.options;

import wallet5.InteractorProvider;

public final class PaymentOptionsConfigInjector implements dagger.MembersInjector<PaymentOptionsFragment> {

  public static void injectConfig(PaymentOptionsFragment instance, InteractorProvider config) {
    instance.pinDialogHandler = config;
  }

  @Override
  public void injectMembers(PaymentOptionsFragment instance) {
  }
}
