/*
 * Gives typed access to the four views of the bill details layout and holds one nullable Boolean
 * variable, isLoading. The inflate and bind methods use the data binding library's default
 * component and cast the result to this type. FragmentDataBillDetailsBindingImpl finds the views
 * and implements setIsLoading, which drives the progress bar.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.R;

/**
 * Base binding of the fragment_data_bill_details layout. The receipt of a past data purchase with the buy-again button.
 */
public abstract class FragmentDataBillDetailsBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar layout, through which the toolbar's own views are
   * reached.
   */
  @NonNull
  public final LayoutDataToolbarBinding layoutToolbar;

  @NonNull
  public final com.gartara.buydata.presentation.views.BillDetailsView layoutBillDetails;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPositive;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Backing field for isLoading. It stays null until setIsLoading runs, and getIsLoading returns
   * it unchanged.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected FragmentDataBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutDataToolbarBinding layoutToolbar, com.gartara.buydata.presentation.views.BillDetailsView layoutBillDetails, com.google.android.material.button.MaterialButton btnPositive, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.layoutBillDetails = layoutBillDetails;
    this.btnPositive = btnPositive;
    this.progressBar = progressBar;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * The subclass stores the value and also updates views with it, so calling this changes the
   * screen at once.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @NonNull
  public static FragmentDataBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller attaches the
    // view.
    return (FragmentDataBillDetailsBinding) inflateInternal(inflater, R.layout.fragment_data_bill_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply until the view is added.
    return (FragmentDataBillDetailsBinding) inflateInternal(inflater, R.layout.fragment_data_bill_details, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the fragment_data_bill_details layout for the cast to this type to
   * hold.
   */
  public static FragmentDataBillDetailsBinding bind(@NonNull View view) {
    return (FragmentDataBillDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_data_bill_details);
  }
}
