/*
 * Dagger subcomponent that injects ContactsDialogFragment; the Factory below receives the fragment
 * instance and returns the subcomponent whose inject fills its members.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import sc.ContactsDialogFragment;

/**
 * Injector of ContactsDialogFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface ContactsDialogFragmentSubcomponent extends AndroidInjector<ContactsDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContactsDialogFragment> {
    @Override
    ContactsDialogFragmentSubcomponent create(ContactsDialogFragment instance);
  }
}
