/*
 * Holds the toolbar of layout_data_toolbar, which FragmentRecipientBinding reaches through its
 * layoutToolbar field. inflate and bind pass the layout and the default binding component to the
 * base and cast the result. There are no variables, so callers configure the toolbar directly.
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
 * Base binding of the layout_data_toolbar layout. The toolbar of the buy-data screens.
 */
public abstract class LayoutDataToolbarBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  /**
   * Stores the toolbar passed by the subclass.
   */
  protected LayoutDataToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, the caller adds the returned root to the parent itself.
   */
  @NonNull
  public static LayoutDataToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (LayoutDataToolbarBinding) inflateInternal(inflater, R.layout.layout_data_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's XML layout params are not applied.
   */
  @NonNull
  public static LayoutDataToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return (LayoutDataToolbarBinding) inflateInternal(inflater, R.layout.layout_data_toolbar, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * FragmentRecipientBindingImpl calls this on its included view, so that view must be the root of
   * layout_data_toolbar.
   */
  public static LayoutDataToolbarBinding bind(@NonNull View view) {
    return (LayoutDataToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_data_toolbar);
  }
}
