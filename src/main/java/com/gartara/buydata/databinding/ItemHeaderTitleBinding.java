/*
 * Holds the single title view of item_header_title. With no bindable variables, the caller sets
 * the title text directly. inflate and bind pass that layout and the default binding component to
 * the base and cast the result.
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
 * Base binding of the item_header_title layout. A section title.
 */
public abstract class ItemHeaderTitleBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTitle;

  /**
   * Stores the one title view passed by the subclass.
   */
  protected ItemHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textview.MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * For list rows, pass the parent with attachToRoot false so the RecyclerView can attach the view
   * itself.
   */
  @NonNull
  public static ItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemHeaderTitleBinding) inflateInternal(inflater, R.layout.item_header_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's XML layout params are not applied.
   */
  @NonNull
  public static ItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return (ItemHeaderTitleBinding) inflateInternal(inflater, R.layout.item_header_title, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an item_header_title layout.
   */
  public static ItemHeaderTitleBinding bind(@NonNull View view) {
    return (ItemHeaderTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_header_title);
  }
}
