/*
 * Exposes the inflated other-amount dialog's input, limits text, buttons and progress bar as
 * fields, and drives the progress bar from the single isLoading variable. setIsLoading stores the
 * value, sets bit 0x1 of mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * the flags and, if that bit was set, shows or hides the bar. The constructor's invalidateAll sets
 * the same bit, so the bar's visibility is applied on the first pass even if isLoading is never
 * set.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the fragment_other_amount_dialog layout, which the bills_payments mapper lists: the amount field, the limits line, cancel and confirm, and a progress bar shown while isLoading.
 */
public class FragmentOtherAmountDialogBinding extends ViewDataBinding {
  /**
   * null because no other layout is included.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 1 to 5. Each number must match the cast used for that slot in the private
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.amountInput, 1);
    sViewsWithIds.put(R.id.limitsText, 2);
    sViewsWithIds.put(R.id.cancelButton, 3);
    sViewsWithIds.put(R.id.confirmButton, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView limitsText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * null is allowed and hides the bar just as false does.
   */
  @Nullable
  private Boolean mIsLoading;

  /**
   * -1 includes bit 0x1, so the first pass applies visibility.
   */
  private long mDirtyFlags = -1;

  public FragmentOtherAmountDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentOtherAmountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.amountInput = (EditText) bindings[1];
    this.limitsText = (TextView) bindings[2];
    this.cancelButton = (Button) bindings[3];
    this.confirmButton = (Button) bindings[4];
    this.progressBar = (ProgressBar) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so the bar starts hidden after the first pass when isLoading was never given.
    invalidateAll();
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public void setIsLoading(@Nullable Boolean isLoading) {
    // The field is written before the flag, so the pass that sees the bit under the lock also
    // reads the new value.
    this.mIsLoading = isLoading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Only schedules; the bar changes when the pass runs, not inside this call.
    requestRebind();
  }

  @NonNull
  public static FragmentOtherAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherAmountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentOtherAmountDialogBinding) inflateInternal(inflater, R.layout.fragment_other_amount_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock. A setIsLoading that lands after the reset re-flags bit
    // 0x1 for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is the only flag and covers both isLoading changes and a full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      // Boolean.TRUE.equals avoids unboxing null. true gives VISIBLE, while false or null gives
      // GONE, which also removes the bar from layout.
      progressBar.setVisibility(Boolean.TRUE.equals(mIsLoading) ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There are no child bindings, so only this binding's own flags decide.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets exactly 0x1, the bit the pass checks before touching the bar.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Variables are set through their setters; ids given here are accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
