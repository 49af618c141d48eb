package subcomponents;

import dagger.android.AndroidInjector;
import savings.ui.transfer.SavingsTransferFragment;

/**
 * Injects one SavingsTransferFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * SavingsTransferFragment.class.
 */
public interface SavingsTransferFragmentSubcomponent extends AndroidInjector<SavingsTransferFragment> {
  interface Factory extends AndroidInjector.Factory<SavingsTransferFragment> {
    @Override
    SavingsTransferFragmentSubcomponent create(SavingsTransferFragment instance);
  }
}
