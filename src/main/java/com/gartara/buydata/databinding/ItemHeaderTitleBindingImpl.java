/*
 * Builds the header title binding. mapBindings fills a two-slot array, with the root at 0 and
 * tvTitle at 1, and the private constructor casts slot 1 into the base field. Nothing is bound, so
 * executeBindings only clears the flag set by invalidateAll.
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
 * Binding of the item_header_title layout: its views are found by id. Each variable setter shows its
 * value on the views at once.
 */
public class ItemHeaderTitleBindingImpl extends ItemHeaderTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the one the constructor casts to MaterialTextView.
    sViewsWithIds.put(R.id.tvTitle, 1);
  }

  /**
   * Holds -1 until invalidateAll sets it to 1 in the constructor.
   */
  private long mDirtyFlags = -1;

  public ItemHeaderTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 2 slots: the root and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemHeaderTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // The line above clears the root's tag, and this binding is then recorded on the root.
    setRootTag(root);
    // A rebind stays pending until executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
    // No observables are bound, so this never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and keeps nothing.
    return true;
  }
}
