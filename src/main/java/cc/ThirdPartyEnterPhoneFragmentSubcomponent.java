/*
 * Serves the ThirdPartyEnterPhoneFragment from package enterphone, while the same-named fragment
 * in package oc goes through ThirdPartyEnterPhone2FragmentSubcomponent. Factory.create binds one
 * fragment instance, which inject then fills.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import enterphone.ThirdPartyEnterPhoneFragment;

/**
 * Injector of ThirdPartyEnterPhoneFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface ThirdPartyEnterPhoneFragmentSubcomponent extends AndroidInjector<ThirdPartyEnterPhoneFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ThirdPartyEnterPhoneFragment> {
    @Override
    ThirdPartyEnterPhoneFragmentSubcomponent create(ThirdPartyEnterPhoneFragment instance);
  }
}
