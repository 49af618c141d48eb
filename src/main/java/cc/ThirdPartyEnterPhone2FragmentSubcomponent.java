/*
 * Serves the ThirdPartyEnterPhoneFragment from package oc, a different class from the same-named
 * fragment in package enterphone that ThirdPartyEnterPhoneFragmentSubcomponent injects; create
 * binds one instance for inject.
 */
package cc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import oc.ThirdPartyEnterPhoneFragment;

/**
 * Injector of ThirdPartyEnterPhoneFragment in the bill-payments graph (BillPaymentsComponent).
 */
@Subcomponent
public interface ThirdPartyEnterPhone2FragmentSubcomponent extends AndroidInjector<ThirdPartyEnterPhoneFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ThirdPartyEnterPhoneFragment> {
    @Override
    ThirdPartyEnterPhone2FragmentSubcomponent create(ThirdPartyEnterPhoneFragment instance);
  }
}
