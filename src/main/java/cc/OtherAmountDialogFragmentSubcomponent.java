/*
 * Dagger subcomponent made per OtherAmountDialogFragment instance: Factory.create receives the
 * dialog fragment, and inject on the returned subcomponent fills the fragment's injected members.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import otheramount.OtherAmountDialogFragment;

/**
 * Injector of OtherAmountDialogFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface OtherAmountDialogFragmentSubcomponent extends AndroidInjector<OtherAmountDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OtherAmountDialogFragment> {
    @Override
    OtherAmountDialogFragmentSubcomponent create(OtherAmountDialogFragment instance);
  }
}
