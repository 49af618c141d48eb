/*
 * Holds the message text and the two buttons of a result sheet for its caller to use directly. No
 * variables are bound, so the binding does no view work of its own. The constructor takes the
 * three views by the slot numbers in sViewsWithIds and marks itself dirty; executeBindings only
 * clears that mark. Instances come from inflate or bind, both through DataBindingUtil.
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

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;

/**
 * Binding of the mobile_money_deposit_success_dialog layout, which the mobile_money_deposit mapper lists. A result sheet of a top-up: its message and two closing buttons.
 */
public class MobileMoneyDepositSuccessDialogBinding extends ViewDataBinding {
  /**
   * The layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 hold the views and slot 0 is kept for the root, which gives four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartara.driver.R.id.messageText, 1);
    sViewsWithIds.put(com.gartara.driver.R.id.primaryButton, 2);
    sViewsWithIds.put(com.gartara.driver.R.id.secondaryButton, 3);
  }

  /**
   * Each view field is cast from the slot that sViewsWithIds gives its id.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Every bit starts set, so a binding counts as pending until its first pass.
   */
  private long mDirtyFlags = -1;

  public MobileMoneyDepositSuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a four-slot array with the root first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MobileMoneyDepositSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero means that no observable fields are watched.
    super(bindingComponent, root, 0);
    this.messageText = (TextView) bindings[1];
    this.primaryButton = (MaterialButton) bindings[2];
    this.secondaryButton = (MaterialButton) bindings[3];
    ((View) bindings[0]).setTag(null);
    // The root's tag was just cleared. setRootTag stores this binding on the root so it can be
    // found from that view.
    setRootTag(root);
    // Sets the mark and requests a first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no variables to apply, so a pass only clears the mark.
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
      // Only invalidateAll sets a bit after construction.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change requests a rebind.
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
  public static MobileMoneyDepositSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileMoneyDepositSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates by layout id and attaches only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, LayoutIds.MOBILE_MONEY_DEPOSIT_SUCCESS_DIALOG, root, attachToRoot);
  }

  @NonNull
  public static MobileMoneyDepositSuccessDialogBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}
