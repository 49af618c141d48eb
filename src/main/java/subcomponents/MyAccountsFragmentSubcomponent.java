package subcomponents;

import dagger.android.AndroidInjector;
import savings.ui.accounts.MyAccountsFragment;

/**
 * Injects one MyAccountsFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * MyAccountsFragment.class.
 */
public interface MyAccountsFragmentSubcomponent extends AndroidInjector<MyAccountsFragment> {
  interface Factory extends AndroidInjector.Factory<MyAccountsFragment> {
    @Override
    MyAccountsFragmentSubcomponent create(MyAccountsFragment instance);
  }
}
