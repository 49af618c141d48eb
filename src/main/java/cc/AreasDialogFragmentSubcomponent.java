/*
 * Dagger subcomponent that fills an AreasDialogFragment's injected members; its Factory takes that
 * fragment and builds one subcomponent for it.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import bills.areas.AreasDialogFragment;

/**
 * Injector of AreasDialogFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface AreasDialogFragmentSubcomponent extends AndroidInjector<AreasDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AreasDialogFragment> {
    @Override
    AreasDialogFragmentSubcomponent create(AreasDialogFragment instance);
  }
}
