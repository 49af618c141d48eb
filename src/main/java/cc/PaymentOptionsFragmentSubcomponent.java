/*
 * Factory.create takes the PaymentOptionsFragment being injected and returns a subcomponent bound
 * to that instance, whose inject call then fills the fragment's injected members.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.options.PaymentOptionsFragment;

/**
 * Injector of PaymentOptionsFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface PaymentOptionsFragmentSubcomponent extends AndroidInjector<PaymentOptionsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentOptionsFragment> {
    @Override
    PaymentOptionsFragmentSubcomponent create(PaymentOptionsFragment instance);
  }
}
