package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.recipient.RecipientFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of RecipientFragment that DaggerLibComponent binds in its screen map.
 */
public abstract class FragmentModule_RecipientFragment {
  private FragmentModule_RecipientFragment() {
  }

  public interface RecipientFragmentSubcomponent extends AndroidInjector<RecipientFragment> {
    interface Factory extends AndroidInjector.Factory<RecipientFragment> {
    }
  }
}
