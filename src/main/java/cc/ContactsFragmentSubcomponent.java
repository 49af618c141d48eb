/*
 * Dagger subcomponent that fills ContactsFragment's injected members; the Factory below takes the
 * fragment and builds a subcomponent for it.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import sc.ContactsFragment;

/**
 * Injector of ContactsFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContactsFragment> {
    @Override
    ContactsFragmentSubcomponent create(ContactsFragment instance);
  }
}
