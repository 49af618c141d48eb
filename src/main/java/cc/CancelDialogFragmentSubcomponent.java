/*
 * Dagger subcomponent for member injection of CancelDialogFragment; the nested Factory is given
 * the dialog instance and creates the subcomponent that injects it.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import nornera.ui.CancelDialogFragment;

/**
 * Injector of CancelDialogFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface CancelDialogFragmentSubcomponent extends AndroidInjector<CancelDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CancelDialogFragment> {
    @Override
    CancelDialogFragmentSubcomponent create(CancelDialogFragment instance);
  }
}
