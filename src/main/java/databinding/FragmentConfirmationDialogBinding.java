/*
 * Gives typed access to the close button and timer text of the confirmation dialog layout.
 * mapBindings walks the root once and fills a three-slot array: slot 0 is the root, and slots 1
 * and 2 are the views whose ids sViewsWithIds maps there. The private constructor casts those
 * slots into the final fields. No variables or observables are bound, so the dirty flag only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import resources.LayoutIds;

/**
 * Binding of the fragment_confirmation_dialog layout, which the mobile_money_deposit mapper lists. The sheet that waits for the operator to confirm a top-up.
 */
public class FragmentConfirmationDialogBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values are slot indexes in the array returned by mapBindings. They must stay below the
    // count of 3 passed to it.
    sViewsWithIds.put(com.gartara.driver.R.id.closeButton, 1);
    sViewsWithIds.put(com.gartara.driver.R.id.timerText, 2);
  }

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView timerText;

  /**
   * -1 sets every bit, so the binding counts as pending from the start, and invalidateAll then
   * narrows the flags to bit 0.
   */
  private long mDirtyFlags = -1;

  public FragmentConfirmationDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentConfirmationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.closeButton = (ImageView) bindings[1];
    this.timerText = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0 and requests a rebind, so hasPendingBindings reports true until executeBindings
    // runs.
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
    return false;
  }

  /**
   * No variables exist, so every id is accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @NonNull
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id comes from LayoutIds, and DataBindingUtil returns whatever binding is
    // registered for that id, cast by inference to this type.
    return DataBindingUtil.inflate(inflater, LayoutIds.FRAGMENT_CONFIRMATION_DIALOG, root, attachToRoot);
  }

  @NonNull
  public static FragmentConfirmationDialogBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
