/*
 * Factory.create binds the MerchantsFragment being injected into a new subcomponent, and calling
 * inject on the result fills that fragment's injected members from the bill-payments graph.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import billpayments.merchants.MerchantsFragment;

/**
 * Injector of MerchantsFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface MerchantsFragmentSubcomponent extends AndroidInjector<MerchantsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MerchantsFragment> {
    @Override
    MerchantsFragmentSubcomponent create(MerchantsFragment instance);
  }
}
