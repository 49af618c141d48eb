/*
 * Builds the select-bundle binding from an inflated tree. mapBindings fills a seven-slot array,
 * with the root at 0 and the six ids at 1 to 6, and the private constructor casts each slot into
 * the base fields. setSelectedProvider writes the provider's display name at once and leaves
 * mDirtyFlags alone, so executeBindings only clears the flag set by invalidateAll. setVariable
 * accepts only BR.selectedProvider.
 */
package com.gartara.buydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.BR;
import com.gartara.buydata.R;

/**
 * Binding of the fragment_select_bundle layout: its views are found by id. Each variable setter shows its
 * value on the views at once.
 */
public class FragmentSelectBundleBindingImpl extends FragmentSelectBundleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to an array slot. For example, R.id.rvBundles maps to 6, which the
   * constructor casts to RecyclerView.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vgHeader, 1);
    sViewsWithIds.put(R.id.ivNavigationIcon, 2);
    sViewsWithIds.put(R.id.tvSelectedProvider, 3);
    sViewsWithIds.put(R.id.viewUserBalance, 4);
    sViewsWithIds.put(R.id.rvProviders, 5);
    sViewsWithIds.put(R.id.rvBundles, 6);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public FragmentSelectBundleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 7 slots: the root plus six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSelectBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // The line above clears the root's tag, and setRootTag then stores this binding on the root
    // for later lookups.
    setRootTag(root);
    // Leaves a rebind pending until executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void setSelectedProvider(@Nullable com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI value) {
    this.mSelectedProvider = value;
    // Skips the write when tvSelectedProvider is null, and a null value clears the text.
    if (tvSelectedProvider != null) tvSelectedProvider.setText(value == null ? null : value.getDisplayName());
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The setter has already written the view, so there is nothing more to apply.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0, so no observable ever reports here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A non-null value that is not a DataProviderUI throws ClassCastException; any other id falls
    // through to false.
    if (BR.selectedProvider == variableId) {
      setSelectedProvider((com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI) variable);
      return true;
    }
    return false;
  }
}
