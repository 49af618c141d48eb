package com.gartara.buydata.presentation;

import com.gartara.buydata.presentation.details.DataBillDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * The injector of DataBillDetailsFragment that DaggerLibComponent binds in its screen map.
 */
public abstract class FragmentModule_BillDetails {
  private FragmentModule_BillDetails() {
  }

  public interface DataBillDetailsFragmentSubcomponent extends AndroidInjector<DataBillDetailsFragment> {
    interface Factory extends AndroidInjector.Factory<DataBillDetailsFragment> {
    }
  }
}
