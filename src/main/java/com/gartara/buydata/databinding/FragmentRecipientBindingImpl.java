/*
 * Builds the recipient screen binding from an inflated view tree and pushes variable values
 * straight onto the views. The public constructor asks mapBindings to fill a ten-slot array: slot
 * 0 is the root and slots 1 to 9 are the views listed in sViewsWithIds. The private constructor
 * then casts each slot into the base class fields. The setters write the views directly and never
 * touch mDirtyFlags, so the rebind requested by invalidateAll has nothing to apply and
 * executeBindings only clears the flag.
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
 * Binding of the fragment_recipient layout: its views are found by id. Each variable setter shows its
 * value on the views at once.
 */
public class FragmentRecipientBindingImpl extends FragmentRecipientBinding {
  /**
   * No included layouts are declared, so the toolbar include is found through its id in
   * sViewsWithIds like any other view.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.progressBar maps to 9,
   * so bindings[9] becomes progressBar. Changing a slot number here means changing the matching
   * cast in the private constructor too.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutToolbar, 1);
    sViewsWithIds.put(R.id.tvProviderName, 2);
    sViewsWithIds.put(R.id.tvBundleName, 3);
    sViewsWithIds.put(R.id.changeTextView, 4);
    sViewsWithIds.put(R.id.recipientNumberEditText, 5);
    sViewsWithIds.put(R.id.errorTextView, 6);
    sViewsWithIds.put(R.id.saveAsNewMobileCheckBox, 7);
    sViewsWithIds.put(R.id.continueButton, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
  }

  /**
   * Starts with all bits set (-1); the constructor's invalidateAll replaces it with 1 before the
   * constructor returns.
   */
  private long mDirtyFlags = -1;

  public FragmentRecipientBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is the array size, the root plus nine mapped views, and it must exceed the largest slot
    // number in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentRecipientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the include slot is checked for null before LayoutDataToolbarBinding.bind is called on
    // it. The other slots are cast as they are, so a view missing from the layout arrives as null.
    super(bindingComponent, root, 0
        , bindings[1] == null ? null : LayoutDataToolbarBinding.bind((View) bindings[1])
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.ProgressBar) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // The line above clears the root's own tag. setRootTag then records this binding on the root
    // so a later bind for the same view can find it.
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void setBundle(@Nullable com.gartara.buydata_api.domain.DataBundle value) {
    this.mBundle = value;
    // A null bundle clears the text instead of throwing. The view is written on the calling
    // thread, so callers must be on the main thread.
    tvBundleName.setText(value == null ? null : value.getDisplayName());
  }

  @Override
  public void setProvider(@Nullable com.gartara.buydata_api.domain.DataProvider value) {
    this.mProvider = value;
    tvProviderName.setText(value == null ? null : value.getDisplayName());
  }

  @Override
  public void setIsLoading(@Nullable Boolean value) {
    this.mIsLoading = value;
    // Only Boolean.TRUE shows the spinner. Both false and null give GONE, so the bar takes no
    // space while hidden.
    progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setIsValidNumber(@Nullable Boolean value) {
    this.mIsValidNumber = value;
    // Null counts as invalid, because the button is enabled only for Boolean.TRUE.
    continueButton.setEnabled(Boolean.TRUE.equals(value));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The setters have already applied their values, so clearing the flag is all that is left
      // and it ends the pending state.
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
    // The base got 0 as its field count, so no observable field is watched and nothing here
    // triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each known id casts the value to that variable's type and returns true, so a non-null value
    // of the wrong type throws ClassCastException. For example, setVariable(BR.isLoading, true)
    // makes the progress bar visible.
    if (BR.bundle == variableId) {
      setBundle((com.gartara.buydata_api.domain.DataBundle) variable);
      return true;
    }
    if (BR.provider == variableId) {
      setProvider((com.gartara.buydata_api.domain.DataProvider) variable);
      return true;
    }
    if (BR.isLoading == variableId) {
      setIsLoading((Boolean) variable);
      return true;
    }
    if (BR.isValidNumber == variableId) {
      setIsValidNumber((Boolean) variable);
      return true;
    }
    // Unknown ids return false, which tells the caller the variable does not belong to this
    // layout.
    return false;
  }
}
