/*
 * Gives typed access to the cancel and retry buttons of the failed-OTP dialog layout. mapBindings
 * fills a three-slot array in one pass: slot 0 is the root, and slots 1 and 2 are the buttons
 * named in sViewsWithIds. The constructor casts these slots into its fields, clears the root's tag
 * and registers the binding on the root. With no variables or observables, the only state is one
 * dirty bit between invalidateAll and executeBindings.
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

import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;

/**
 * Binding of the fragment_failed_otp_dialog layout, which the mobile_money_deposit mapper lists.
 */
public class FragmentFailedOtpDialogBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The value is a slot index and must match bindings[1] and bindings[2] below.
    sViewsWithIds.put(com.gartara.driver.R.id.cancelButton, 1);
    sViewsWithIds.put(com.gartara.driver.R.id.retryButton, 2);
  }

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Starts with every bit set so the binding counts as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public FragmentFailedOtpDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 3 equals the largest slot index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentFailedOtpDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cancelButton = (MaterialButton) bindings[1];
    this.retryButton = (MaterialButton) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first rebind, which sets the dirty bit and schedules executeBindings.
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
      // Under the same lock that invalidateAll and executeBindings use, so the flag read is
      // consistent across threads.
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
  public static FragmentFailedOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailedOtpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The LayoutIds constant must name this dialog's layout, or the cast from
    // DataBindingUtil.inflate fails.
    return DataBindingUtil.inflate(inflater, LayoutIds.FRAGMENT_FAILED_OTP_DIALOG, root, attachToRoot);
  }

  @NonNull
  public static FragmentFailedOtpDialogBinding bind(@NonNull View view) {
    // Returns the binding for the view's layout, cast by inference to this type.
    return DataBindingUtil.bind(view);
  }
}
