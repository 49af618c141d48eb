/*
 * Dagger subcomponent that injects CustomerRefFragment; the nested Factory is handed the fragment
 * instance and returns the subcomponent that injects its members.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import bills.customerref.CustomerRefFragment;

/**
 * Injector of CustomerRefFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface CustomerRefFragmentSubcomponent extends AndroidInjector<CustomerRefFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CustomerRefFragment> {
    @Override
    CustomerRefFragmentSubcomponent create(CustomerRefFragment instance);
  }
}
