/*
 * Holds the inflated customer-details block, giving typed access to the customer's name and
 * description and to the minimum-amount group with its label, amount and warning. mapBindings
 * fills seven slots: 0 is the root and 1 to 6 are the views in sViewsWithIds. The private
 * constructor casts these slots into fields. No variable is bound, so a rebind pass only clears
 * mDirtyFlags. The payment-options screen holds this class as its customerDetails child and
 * reaches it through hasPendingBindings and invalidateAll.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the item_tax_controls layout, which the bills_payments mapper lists: the validated customer (name, description) and the minimum amount group (label, amount, warning).
 */
public class ItemTaxControlsBinding extends ViewDataBinding {
  /**
   * null because no other layout is included.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * minimumAmountGroup in slot 3 is cast to LinearLayout, while slots 1, 2 and 4 to 6 are cast to
   * TextView. The layout's views must keep those types, or the casts throw.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.customerName, 1);
    sViewsWithIds.put(R.id.customerDescription, 2);
    sViewsWithIds.put(R.id.minimumAmountGroup, 3);
    sViewsWithIds.put(R.id.limitLabel, 4);
    sViewsWithIds.put(R.id.limitAmount, 5);
    sViewsWithIds.put(R.id.limitWarning, 6);
  }

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerDescription;

  @NonNull
  public final LinearLayout minimumAmountGroup;

  @NonNull
  public final TextView limitLabel;

  @NonNull
  public final TextView limitAmount;

  @NonNull
  public final TextView limitWarning;

  /**
   * -1 keeps the binding pending until the first pass.
   */
  private long mDirtyFlags = -1;

  public ItemTaxControlsBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root and the six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemTaxControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.customerName = (TextView) bindings[1];
    this.customerDescription = (TextView) bindings[2];
    this.minimumAmountGroup = (LinearLayout) bindings[3];
    this.limitLabel = (TextView) bindings[4];
    this.limitAmount = (TextView) bindings[5];
    this.limitWarning = (TextView) bindings[6];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so the view can be mapped back to it.
    setRootTag(root);
    // Flags bit 0x1 and schedules the first pass, after all six fields are set.
    invalidateAll();
  }

  @NonNull
  public static ItemTaxControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemTaxControlsBinding) inflateInternal(inflater, R.layout.item_tax_controls, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock; clearing is the whole pass here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There are no nested bindings, so clear flags mean nothing is pending.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // When this is the payment-options child, that parent's invalidateAll calls this method, which
    // sets the flag and schedules a pass.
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
