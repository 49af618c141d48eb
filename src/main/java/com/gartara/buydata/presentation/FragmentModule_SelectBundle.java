package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of SelectBundleFragment that DaggerLibComponent binds in its screen map.
 */
public abstract class FragmentModule_SelectBundle {
  private FragmentModule_SelectBundle() {
  }

  public interface SelectBundleFragmentSubcomponent extends AndroidInjector<SelectBundleFragment> {
    interface Factory extends AndroidInjector.Factory<SelectBundleFragment> {
    }
  }
}
