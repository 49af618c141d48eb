/*
 * Dagger subcomponent that injects BillsServiceUnavailableDialog, though its name says fragment;
 * its Factory takes the dialog instance and builds the subcomponent that injects it.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import bills.ui.BillsServiceUnavailableDialog;

/**
 * Injector of BillsServiceUnavailableDialog in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface BillsServiceUnavailableFragmentSubcomponent extends AndroidInjector<BillsServiceUnavailableDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BillsServiceUnavailableDialog> {
    @Override
    BillsServiceUnavailableFragmentSubcomponent create(BillsServiceUnavailableDialog instance);
  }
}
