/*
 * Holds the three text views of one bundle row from item_data_bundle. There are no bindable
 * variables, so the caller fills the views directly. inflate and bind pass that layout and the
 * default binding component to the base and cast the result.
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
 * Base binding of the item_data_bundle layout. One bundle row: name, description and price.
 */
public abstract class ItemDataBundleBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvDescription;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvPrice;

  /**
   * Views are stored in parameter order: name, then description, then price.
   */
  protected ItemDataBundleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textview.MaterialTextView tvName, com.google.android.material.textview.MaterialTextView tvDescription, com.google.android.material.textview.MaterialTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
  }

  /**
   * For a RecyclerView row, pass the parent with attachToRoot false, because the RecyclerView
   * attaches the row itself.
   */
  @NonNull
  public static ItemDataBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemDataBundleBinding) inflateInternal(inflater, R.layout.item_data_bundle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the row's XML layout params are not applied.
   */
  @NonNull
  public static ItemDataBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return (ItemDataBundleBinding) inflateInternal(inflater, R.layout.item_data_bundle, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an item_data_bundle layout, such as a view holder's itemView.
   */
  public static ItemDataBundleBinding bind(@NonNull View view) {
    return (ItemDataBundleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_data_bundle);
  }
}
