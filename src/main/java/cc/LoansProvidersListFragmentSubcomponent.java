/*
 * Dagger subcomponent for LoansProvidersListFragment: Factory.create takes the fragment being
 * injected and returns a subcomponent bound to it, whose inject call fills that fragment's
 * injected members.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import bills.loans.providers.LoansProvidersListFragment;

/**
 * Injector of LoansProvidersListFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface LoansProvidersListFragmentSubcomponent extends AndroidInjector<LoansProvidersListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoansProvidersListFragment> {
    @Override
    LoansProvidersListFragmentSubcomponent create(LoansProvidersListFragment instance);
  }
}
