/*
 * Declares the injector type and its factory for InsufficientWalletBalanceDialogFragment, nested
 * inside a holder class.
 */
package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.confirmation.InsufficientWalletBalanceDialogFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of InsufficientWalletBalanceDialogFragment that DaggerLibComponent binds in its screen map.
 */
public abstract class FragmentModule_InsufficientWalletBalance {
  /**
   * Private and empty, so the holder is never instantiated and only its nested interfaces are
   * used.
   */
  private FragmentModule_InsufficientWalletBalance() {
  }

  public interface InsufficientWalletBalanceDialogFragmentSubcomponent extends AndroidInjector<InsufficientWalletBalanceDialogFragment> {
    interface Factory extends AndroidInjector.Factory<InsufficientWalletBalanceDialogFragment> {
    }
  }
}
