package subcomponents;

import dagger.android.AndroidInjector;
import savings.initialdeposit.InitialDepositFragment;

/**
 * Injects one InitialDepositFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * InitialDepositFragment.class.
 */
public interface InitialDepositFragmentSubcomponent extends AndroidInjector<InitialDepositFragment> {
  interface Factory extends AndroidInjector.Factory<InitialDepositFragment> {
    @Override
    InitialDepositFragmentSubcomponent create(InitialDepositFragment instance);
  }
}
