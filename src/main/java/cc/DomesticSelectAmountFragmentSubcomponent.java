/*
 * Dagger subcomponent that fills DomesticSelectAmountFragment's injected members; dagger.android
 * calls the Factory below with the fragment, then injects it through the returned subcomponent.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.payments.selectamount.DomesticSelectAmountFragment;

/**
 * Injector of DomesticSelectAmountFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface DomesticSelectAmountFragmentSubcomponent extends AndroidInjector<DomesticSelectAmountFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DomesticSelectAmountFragment> {
    @Override
    DomesticSelectAmountFragmentSubcomponent create(DomesticSelectAmountFragment instance);
  }
}
