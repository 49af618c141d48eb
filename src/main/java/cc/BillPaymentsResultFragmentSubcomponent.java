/*
 * Dagger subcomponent that injects BillPaymentsResultFragment's members; the Factory below is
 * handed the fragment and returns the subcomponent that injects it.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.priremex.result.BillPaymentsResultFragment;

/**
 * Injector of BillPaymentsResultFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface BillPaymentsResultFragmentSubcomponent extends AndroidInjector<BillPaymentsResultFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BillPaymentsResultFragment> {
    @Override
    BillPaymentsResultFragmentSubcomponent create(BillPaymentsResultFragment instance);
  }
}
