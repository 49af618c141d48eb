/*
 * Holds the bundle selection screen's views from fragment_select_bundle and one bindable variable,
 * the selected provider, whose setter a subclass supplies. inflate and bind pass that layout and
 * the default binding component to the base and cast the result. getSelectedProvider echoes the
 * protected field, so it is null until something assigns it.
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
 * Base binding of the fragment_select_bundle layout. The bundle selection screen: the provider row and the category and bundle list under a header.
 */
public abstract class FragmentSelectBundleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout vgHeader;

  @NonNull
  public final android.widget.ImageView ivNavigationIcon;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvSelectedProvider;

  @NonNull
  public final com.gartara.android_core_ui.presentation.views.BalanceView viewUserBalance;

  /**
   * These are plain RecyclerViews with nothing set on them here; their adapters and layout
   * managers come from whoever uses this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProviders;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBundles;

  /**
   * The type is the presentation-layer DataProviderUI rather than a domain type, so callers must
   * hand over that UI model.
   */
  @Bindable
  protected com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI mSelectedProvider;

  /**
   * Views are stored in parameter order, so the subclass must pass them in exactly this order.
   */
  protected FragmentSelectBundleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout vgHeader, android.widget.ImageView ivNavigationIcon, com.google.android.material.textview.MaterialTextView tvSelectedProvider, com.gartara.android_core_ui.presentation.views.BalanceView viewUserBalance, androidx.recyclerview.widget.RecyclerView rvProviders, androidx.recyclerview.widget.RecyclerView rvBundles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vgHeader = vgHeader;
    this.ivNavigationIcon = ivNavigationIcon;
    this.tvSelectedProvider = tvSelectedProvider;
    this.viewUserBalance = viewUserBalance;
    this.rvProviders = rvProviders;
    this.rvBundles = rvBundles;
  }

  @Nullable
  public com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI getSelectedProvider() {
    return mSelectedProvider;
  }

  public abstract void setSelectedProvider(@Nullable com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI selectedProvider);

  /**
   * With attachToRoot false, adding the root to the parent is left to the caller, for example a
   * fragment that returns it from onCreateView.
   */
  @NonNull
  public static FragmentSelectBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (FragmentSelectBundleBinding) inflateInternal(inflater, R.layout.fragment_select_bundle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's XML layout params are not applied.
   */
  @NonNull
  public static FragmentSelectBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentSelectBundleBinding) inflateInternal(inflater, R.layout.fragment_select_bundle, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of a fragment_select_bundle layout.
   */
  public static FragmentSelectBundleBinding bind(@NonNull View view) {
    return (FragmentSelectBundleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_bundle);
  }
}
