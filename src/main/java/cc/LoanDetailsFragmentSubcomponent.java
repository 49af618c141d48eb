/*
 * Dagger subcomponent for member injection of LoanDetailsFragment; its Factory is given the
 * fragment and returns a subcomponent for that instance.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import loandetails.LoanDetailsFragment;

/**
 * Injector of LoanDetailsFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface LoanDetailsFragmentSubcomponent extends AndroidInjector<LoanDetailsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoanDetailsFragment> {
    @Override
    LoanDetailsFragmentSubcomponent create(LoanDetailsFragment instance);
  }
}
