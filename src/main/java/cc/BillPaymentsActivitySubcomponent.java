/*
 * Dagger subcomponent that injects BillPaymentsActivity; dagger.android asks the Factory below for
 * one subcomponent per activity instance, then injects it.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.gartara.bills_payments.presentation.ui.BillPaymentsActivity;

/**
 * Injector of BillPaymentsActivity in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface BillPaymentsActivitySubcomponent extends AndroidInjector<BillPaymentsActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BillPaymentsActivity> {
    @Override
    BillPaymentsActivitySubcomponent create(BillPaymentsActivity instance);
  }
}
