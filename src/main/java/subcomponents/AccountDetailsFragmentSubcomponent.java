package subcomponents;

import dagger.android.AndroidInjector;
import app.di.support.AccountDetailsFragment;

/**
 * Injects one AccountDetailsFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * AccountDetailsFragment.class.
 */
public interface AccountDetailsFragmentSubcomponent extends AndroidInjector<AccountDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<AccountDetailsFragment> {
    @Override
    AccountDetailsFragmentSubcomponent create(AccountDetailsFragment instance);
  }
}
