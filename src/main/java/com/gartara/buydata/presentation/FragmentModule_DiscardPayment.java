package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.confirmation.DiscardPaymentDialogFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of DiscardPaymentDialogFragment that DaggerLibComponent binds in its screen map.
 */
public abstract class FragmentModule_DiscardPayment {
  private FragmentModule_DiscardPayment() {
  }

  public interface DiscardPaymentDialogFragmentSubcomponent extends AndroidInjector<DiscardPaymentDialogFragment> {
    interface Factory extends AndroidInjector.Factory<DiscardPaymentDialogFragment> {
    }
  }
}
