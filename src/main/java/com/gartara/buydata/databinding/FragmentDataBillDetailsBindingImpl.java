/*
 * Finds the views of the bill details layout by slot, passes them to the base binding, and turns
 * isLoading into progress bar visibility. A static table maps view ids to slots in the array that
 * mapBindings fills, with the root in slot 0. A dirty flag is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports that flag.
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
 * Binding of the fragment_data_bill_details layout: its views are found by id. Each variable setter shows its
 * value on the views at once.
 */
public class FragmentDataBillDetailsBindingImpl extends FragmentDataBillDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to slot 1 to 4. The constructor casts the bindings array at those indices.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutToolbar, 1);
    sViewsWithIds.put(R.id.layoutBillDetails, 2);
    sViewsWithIds.put(R.id.btnPositive, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }

  private long mDirtyFlags = -1;

  public FragmentDataBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at index 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDataBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A missing toolbar slot yields null instead of a toolbar binding.
    super(bindingComponent, root, 0
        , bindings[1] == null ? null : LayoutDataToolbarBinding.bind((View) bindings[1])
        , (com.gartara.buydata.presentation.views.BillDetailsView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.ProgressBar) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setIsLoading(@Nullable Boolean value) {
    this.mIsLoading = value;
    // Only TRUE shows the bar. For example, true gives VISIBLE, while false or null gives GONE,
    // because TRUE.equals(null) is false.
    progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the pending flag only. This class applies the visible state directly in
      // setIsLoading, not here.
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
    // For the isLoading id, a value that is not a Boolean throws ClassCastException. Other ids
    // return false.
    if (BR.isLoading == variableId) {
      setIsLoading((Boolean) variable);
      return true;
    }
    return false;
  }
}
