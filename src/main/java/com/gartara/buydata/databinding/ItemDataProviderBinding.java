/*
 * Holds the logo and name views of one provider tile from item_data_provider. There are no
 * bindable variables, so callers set the image and text themselves. inflate and bind hand the
 * layout and the default binding component to the base and cast the result.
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
 * Base binding of the item_data_provider layout. One provider tile: logo and name.
 */
public abstract class ItemDataProviderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvName;

  /**
   * Views are stored in parameter order: the logo, then the name.
   */
  protected ItemDataProviderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLogo, com.google.android.material.textview.MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  /**
   * In a RecyclerView adapter, pass the parent with attachToRoot false, since the list attaches
   * rows itself.
   */
  @NonNull
  public static ItemDataProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemDataProviderBinding) inflateInternal(inflater, R.layout.item_data_provider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's XML layout params are not applied.
   */
  @NonNull
  public static ItemDataProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return (ItemDataProviderBinding) inflateInternal(inflater, R.layout.item_data_provider, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an item_data_provider layout.
   */
  public static ItemDataProviderBinding bind(@NonNull View view) {
    return (ItemDataProviderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_data_provider);
  }
}
