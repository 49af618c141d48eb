/*
 * Sets the legacy-bridge InteractorProvider on each SavingsTransferFragment it injects. It keeps
 * the instance itself, not a Provider, so every fragment gets that same object.
 */
package transfer;

import dagger.MembersInjector;
import wallet5.InteractorProvider;
import savings.ui.transfer.SavingsTransferFragment;

public final class SavingsTransferFragment_MembersInjector implements MembersInjector<SavingsTransferFragment> {
  private final InteractorProvider interactor;

  public SavingsTransferFragment_MembersInjector(InteractorProvider interactor) {
    this.interactor = interactor;
  }

  public static MembersInjector<SavingsTransferFragment> create(InteractorProvider interactor) {
    return new SavingsTransferFragment_MembersInjector(interactor);
  }

  @Override
  public void injectMembers(SavingsTransferFragment instance) {
    injectInteractor(instance, interactor);
  }

  /**
   * Writes straight into the fragment field, so that field must stay visible to this class.
   */
  public static void injectInteractor(SavingsTransferFragment instance, InteractorProvider interactor) {
    instance.legacyBridgeManager = interactor;
  }
}
