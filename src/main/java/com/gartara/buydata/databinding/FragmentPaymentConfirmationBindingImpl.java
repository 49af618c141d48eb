/*
 * Finds the views of the payment confirmation layout by slot and passes them to the base binding.
 * It maps isLoading to the progress bar and the pay button's enabled state. A static table maps
 * view ids to slots in the array from mapBindings, with the root in slot 0. A dirty flag is set by
 * invalidateAll and cleared by executeBindings, and setVariable dispatches the two variable ids.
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
 * Binding of the fragment_payment_confirmation layout: its views are found by id. Each variable setter shows its
 * value on the views at once.
 */
public class FragmentPaymentConfirmationBindingImpl extends FragmentPaymentConfirmationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to slot 1 to 6. The constructor casts the bindings array at exactly these
    // indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutToolbar, 1);
    sViewsWithIds.put(R.id.viewBalance, 2);
    sViewsWithIds.put(R.id.layoutBillDetails, 3);
    sViewsWithIds.put(R.id.btnPositive, 4);
    sViewsWithIds.put(R.id.btnNegative, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }

  private long mDirtyFlags = -1;

  public FragmentPaymentConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at index 0 plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentPaymentConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A missing toolbar slot yields null rather than a toolbar binding.
    super(bindingComponent, root, 0
        , bindings[1] == null ? null : LayoutDataToolbarBinding.bind((View) bindings[1])
        , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[2]
        , (com.gartara.buydata.presentation.views.BillDetailsView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.ProgressBar) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setInvoice(@Nullable com.gartara.buydata_api.domain.Invoice value) {
    // Only stores the value for getInvoice. No view is changed and no rebind is requested.
    this.mInvoice = value;
    
  }

  @Override
  public void setIsLoading(@Nullable Boolean value) {
    this.mIsLoading = value;
    // Only TRUE counts as loading. For example, true gives VISIBLE, while false or null gives
    // GONE.
    progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    // The pay button is enabled exactly when the progress bar is hidden. True disables it, and
    // false or null enables it, so the button cannot be pressed twice during loading.
    btnPositive.setEnabled(!Boolean.TRUE.equals(value));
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
    // Each id is matched in turn. A value of the wrong type for a matched id throws
    // ClassCastException, and an unknown id returns false.
    if (BR.invoice == variableId) {
      setInvoice((com.gartara.buydata_api.domain.Invoice) variable);
      return true;
    }
    if (BR.isLoading == variableId) {
      setIsLoading((Boolean) variable);
      return true;
    }
    return false;
  }
}
