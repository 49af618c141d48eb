package com.gartara.wallet_interest.presentation;

import com.gartara.wallet_interest.presentation.earnings.EarningsBottomDialogFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of the earnings sheet, one subcomponent per sheet instance.
 */
public abstract class FragmentModule_Earnings {
  private FragmentModule_Earnings() {
  }

  public interface EarningsBottomDialogFragmentSubcomponent extends AndroidInjector<EarningsBottomDialogFragment> {
    interface Factory extends AndroidInjector.Factory<EarningsBottomDialogFragment> {
    }
  }
}
