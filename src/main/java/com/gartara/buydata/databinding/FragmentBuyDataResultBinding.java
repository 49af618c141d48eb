/*
 * Gives typed access to the six views of the purchase result layout and holds one nullable Boolean
 * variable, success. The static inflate and bind methods go through the data binding library with
 * its default component and cast the result to this type. FragmentBuyDataResultBindingImpl finds
 * the views and implements setSuccess.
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
 * Base binding of the fragment_buy_data_result layout. The purchase result screen: icon, title, message and two buttons.
 */
public abstract class FragmentBuyDataResultBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutDataToolbarBinding layoutToolbar;

  @NonNull
  public final android.widget.ImageView resultImv;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleTxv;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView messageTxv;

  @NonNull
  public final com.google.android.material.button.MaterialButton positiveBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton negativeBtn;

  /**
   * Backing field for the success variable. It is null until setSuccess runs, and getSuccess
   * returns it as is.
   */
  @Bindable
  protected Boolean mSuccess;

  /**
   * Receives views the subclass has already found. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected FragmentBuyDataResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutDataToolbarBinding layoutToolbar, android.widget.ImageView resultImv, com.google.android.material.textview.MaterialTextView titleTxv, com.google.android.material.textview.MaterialTextView messageTxv, com.google.android.material.button.MaterialButton positiveBtn, com.google.android.material.button.MaterialButton negativeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.resultImv = resultImv;
    this.titleTxv = titleTxv;
    this.messageTxv = messageTxv;
    this.positiveBtn = positiveBtn;
    this.negativeBtn = negativeBtn;
  }

  @Nullable
  public Boolean getSuccess() {
    return mSuccess;
  }

  /**
   * The subclass implements this. The value it stores is what getSuccess returns afterwards.
   */
  public abstract void setSuccess(@Nullable Boolean success);

  @NonNull
  public static FragmentBuyDataResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must still add
    // the returned view.
    return (FragmentBuyDataResultBinding) inflateInternal(inflater, R.layout.fragment_buy_data_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyDataResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return (FragmentBuyDataResultBinding) inflateInternal(inflater, R.layout.fragment_buy_data_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout. The cast assumes the library returned a
   * binding of this type.
   */
  public static FragmentBuyDataResultBinding bind(@NonNull View view) {
    return (FragmentBuyDataResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_buy_data_result);
  }
}
