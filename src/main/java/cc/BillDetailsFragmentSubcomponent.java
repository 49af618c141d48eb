/*
 * Dagger subcomponent for member injection of BillDetailsFragment; the nested Factory receives the
 * fragment instance and returns a subcomponent for it.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import billdetails.BillDetailsFragment;

/**
 * Injector of BillDetailsFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface BillDetailsFragmentSubcomponent extends AndroidInjector<BillDetailsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BillDetailsFragment> {
    @Override
    BillDetailsFragmentSubcomponent create(BillDetailsFragment instance);
  }
}
