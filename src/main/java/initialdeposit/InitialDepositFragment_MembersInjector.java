/*
 * Dagger members injector for InitialDepositFragment. It is built with one InteractorProvider and
 * writes that same instance into the fragment's legacyBridgeManager field each time injectMembers
 * runs.
 */
package initialdeposit;

import dagger.MembersInjector;
import wallet5.InteractorProvider;
import savings.initialdeposit.InitialDepositFragment;

public final class InitialDepositFragment_MembersInjector implements MembersInjector<InitialDepositFragment> {
  /**
   * Held as an instance, not a Provider, so every injected fragment gets the same object.
   */
  private final InteractorProvider interactor;

  public InitialDepositFragment_MembersInjector(InteractorProvider interactor) {
    this.interactor = interactor;
  }

  public static MembersInjector<InitialDepositFragment> create(InteractorProvider interactor) {
    return new InitialDepositFragment_MembersInjector(interactor);
  }

  @Override
  public void injectMembers(InitialDepositFragment instance) {
    // Sets the one injected field.
    injectInteractor(instance, interactor);
  }

  public static void injectInteractor(InitialDepositFragment instance, InteractorProvider interactor) {
    // Writes straight to the field, so legacyBridgeManager must be visible to this package.
    instance.legacyBridgeManager = interactor;
  }
}
