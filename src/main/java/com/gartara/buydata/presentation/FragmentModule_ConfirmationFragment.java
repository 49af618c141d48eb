package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of PaymentConfirmationFragment that DaggerLibComponent binds in its screen map.
 */
public abstract class FragmentModule_ConfirmationFragment {
  private FragmentModule_ConfirmationFragment() {
  }

  public interface PaymentConfirmationFragmentSubcomponent extends AndroidInjector<PaymentConfirmationFragment> {
    interface Factory extends AndroidInjector.Factory<PaymentConfirmationFragment> {
    }
  }
}
