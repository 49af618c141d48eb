/*
 * Dagger subcomponent that injects a ContactsView, a view rather than a fragment; its Factory
 * builds one subcomponent per view instance.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import sc.ContactsView;

/**
 * Injector of ContactsView in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface ContactsViewSubcomponent extends AndroidInjector<ContactsView> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContactsView> {
    @Override
    ContactsViewSubcomponent create(ContactsView instance);
  }
}
