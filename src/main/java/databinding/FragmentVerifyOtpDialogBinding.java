/*
 * Holds the views of the code-entry sheet for its caller to use directly. The layout binds no
 * variables, so the binding does no view work of its own. The constructor takes seven views from
 * the inflated tree by the slot numbers in sViewsWithIds and then marks itself dirty;
 * executeBindings only clears that mark. Instances come from the static inflate methods or from
 * bind on an inflated view, both through DataBindingUtil.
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

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;

/**
 * Binding of the fragment_verify_otp_dialog layout, which the mobile_money_deposit mapper lists. The sheet where the code sent to a new number is typed.
 */
public class FragmentVerifyOtpDialogBinding extends ViewDataBinding {
  /**
   * The layout includes no other layouts, so there are no include slots.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, which gives
    // the eight slots asked of mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartara.driver.R.id.messageTextView, 1);
    sViewsWithIds.put(com.gartara.driver.R.id.otpCodeEditText, 2);
    sViewsWithIds.put(com.gartara.driver.R.id.errorLayout, 3);
    sViewsWithIds.put(com.gartara.driver.R.id.verifyOtpBtn, 4);
    sViewsWithIds.put(com.gartara.driver.R.id.resendBtn, 5);
    sViewsWithIds.put(com.gartara.driver.R.id.progressBar, 6);
    sViewsWithIds.put(com.gartara.driver.R.id.cancelTv, 7);
  }

  /**
   * Each view field is cast from the slot that sViewsWithIds gives its id, from messageTextView in
   * slot 1 to cancelTv in slot 7.
   */
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final AppCompatEditText otpCodeEditText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final MaterialButton verifyOtpBtn;

  @NonNull
  public final MaterialButton resendBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView cancelTv;

  /**
   * Every bit starts set, so hasPendingBindings reports true until the first pass.
   */
  private long mDirtyFlags = -1;

  public FragmentVerifyOtpDialogBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an eight-slot array: the root in slot 0 and the mapped views in slots 1 to
    // 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentVerifyOtpDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero means that no observable fields are watched.
    super(bindingComponent, root, 0);
    this.messageTextView = (TextView) bindings[1];
    this.otpCodeEditText = (AppCompatEditText) bindings[2];
    this.errorLayout = (LinearLayout) bindings[3];
    this.verifyOtpBtn = (MaterialButton) bindings[4];
    this.resendBtn = (MaterialButton) bindings[5];
    this.progressBar = (ProgressBar) bindings[6];
    this.cancelTv = (TextView) bindings[7];
    ((View) bindings[0]).setTag(null);
    // bindings[0] is the root, whose tag was just cleared. setRootTag stores this binding on the
    // root so it can be found later from that view.
    setRootTag(root);
    // Sets the dirty mark and requests a first pass, which only clears it.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no variables to apply, so a pass only clears the mark that hasPendingBindings
      // reads.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True between invalidateAll and the next executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is the only place after construction that sets a bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change ever requests a rebind.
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
  public static FragmentVerifyOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates by layout id and builds this binding. It attaches to root only when
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, LayoutIds.FRAGMENT_VERIFY_OTP_DIALOG, root, attachToRoot);
  }

  @NonNull
  public static FragmentVerifyOtpDialogBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}
