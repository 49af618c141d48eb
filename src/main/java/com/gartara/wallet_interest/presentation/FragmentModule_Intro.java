package com.gartara.wallet_interest.presentation;

import com.gartara.wallet_interest.presentation.introduction.IntroductionDialogFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of the introduction dialog, one subcomponent per dialog instance.
 */
public abstract class FragmentModule_Intro {
  private FragmentModule_Intro() {
  }

  public interface IntroductionDialogFragmentSubcomponent extends AndroidInjector<IntroductionDialogFragment> {
    interface Factory extends AndroidInjector.Factory<IntroductionDialogFragment> {
    }
  }
}
