/*
 * Writes an InteractorProvider into a DomesticSelectAmountFragment field; the field is assigned
 * directly, so it must stay reachable from this package.
 */
package app.payments.selectamount;

import dagger.MembersInjector;
import wallet5.InteractorProvider;

public final class PresenterFieldInjector implements MembersInjector<DomesticSelectAmountFragment> {
  // Members are set through the static method below.
  @Override
  public void injectMembers(DomesticSelectAmountFragment instance) {
  }

  public static void injectNavigator(DomesticSelectAmountFragment instance,
      InteractorProvider interactorProvider) {
    // No null check; a null argument is stored as is.
    instance.interactorProvider = interactorProvider;
  }
}
