package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.details.BillDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * The injector of BillDetailsActivity that DaggerLibComponent binds in its screen map.
 */
public abstract class ActivityModule_Details {
  private ActivityModule_Details() {
  }

  public interface BillDetailsActivitySubcomponent extends AndroidInjector<BillDetailsActivity> {
    interface Factory extends AndroidInjector.Factory<BillDetailsActivity> {
    }
  }
}
