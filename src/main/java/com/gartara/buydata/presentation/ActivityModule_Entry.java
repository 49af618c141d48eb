package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.entry.BuyDataActivity;

import dagger.android.AndroidInjector;

/**
 * The injector of BuyDataActivity that DaggerLibComponent binds in its screen map.
 */
public abstract class ActivityModule_Entry {
  private ActivityModule_Entry() {
  }

  public interface BuyDataActivitySubcomponent extends AndroidInjector<BuyDataActivity> {
    interface Factory extends AndroidInjector.Factory<BuyDataActivity> {
    }
  }
}
