/*
 * Finds the views of the purchase result layout by slot and passes them to the base binding. A
 * static table maps each view id to a slot in the array that mapBindings fills, and slot 0 is the
 * root. A dirty flag records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view. setVariable routes the success id to
 * setSuccess.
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
 * Binding of the fragment_buy_data_result layout: its views are found by id. Each variable setter shows its
 * value on the views at once.
 */
public class FragmentBuyDataResultBindingImpl extends FragmentBuyDataResultBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot index from 1 to 6. The constructor reads the bindings array at
   * those same indices.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutToolbar, 1);
    sViewsWithIds.put(R.id.resultImv, 2);
    sViewsWithIds.put(R.id.titleTxv, 3);
    sViewsWithIds.put(R.id.messageTxv, 4);
    sViewsWithIds.put(R.id.positiveBtn, 5);
    sViewsWithIds.put(R.id.negativeBtn, 6);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll sets it to 1 and executeBindings
   * brings it to 0, so hasPendingBindings stays true from construction until the first execution.
   */
  private long mDirtyFlags = -1;

  public FragmentBuyDataResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has seven slots: the root at index 0 plus the six ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBuyDataResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If the toolbar slot is null, no toolbar binding is made and null is passed to the base
    // class.
    super(bindingComponent, root, 0
        , bindings[1] == null ? null : LayoutDataToolbarBinding.bind((View) bindings[1])
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setSuccess(@Nullable Boolean value) {
    // Only stores the value for getSuccess. No view is changed here and no rebind is requested.
    this.mSuccess = value;
    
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // For this id, a value that is not a Boolean fails the cast with a ClassCastException. Any
    // other id returns false and stores nothing.
    if (BR.success == variableId) {
      setSuccess((Boolean) variable);
      return true;
    }
    return false;
  }
}
