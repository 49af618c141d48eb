package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.result.ResultFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of ResultFragment that DaggerLibComponent binds in its screen map.
 */
public abstract class FragmentModule_ResultFragment {
  private FragmentModule_ResultFragment() {
  }

  public interface ResultFragmentSubcomponent extends AndroidInjector<ResultFragment> {
    interface Factory extends AndroidInjector.Factory<ResultFragment> {
    }
  }
}
