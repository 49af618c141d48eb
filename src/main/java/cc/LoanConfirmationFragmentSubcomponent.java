/*
 * Dagger subcomponent that injects LoanConfirmationFragment; the nested Factory receives the
 * fragment instance and builds the subcomponent that fills its members.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.injection3.LoanConfirmationFragment;

/**
 * Injector of LoanConfirmationFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface LoanConfirmationFragmentSubcomponent extends AndroidInjector<LoanConfirmationFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoanConfirmationFragment> {
    @Override
    LoanConfirmationFragmentSubcomponent create(LoanConfirmationFragment instance);
  }
}
