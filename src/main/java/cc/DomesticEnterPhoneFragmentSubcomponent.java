/*
 * Dagger subcomponent for member injection of DomesticEnterPhoneFragment; the Factory below takes
 * the fragment instance and creates the subcomponent that injects its fields.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.wiring.DomesticEnterPhoneFragment;

/**
 * Injector of DomesticEnterPhoneFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface DomesticEnterPhoneFragmentSubcomponent extends AndroidInjector<DomesticEnterPhoneFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DomesticEnterPhoneFragment> {
    @Override
    DomesticEnterPhoneFragmentSubcomponent create(DomesticEnterPhoneFragment instance);
  }
}
