/*
 * Shows the customer id of one recent bill in customerReference. setRecentBill stores the bill,
 * sets bit 0x1 and asks for a rebind. executeBindings takes and clears the bits under the lock
 * and, when the bit was set, reads getCustomerId from the stored bill. The bill is read only at
 * that point, so a change inside the same bill object is not shown until setRecentBill or
 * invalidateAll marks it dirty again.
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
 * Binding of the view_holder_recent_bill layout, which the bills_payments mapper lists: one recent bill, showing the customer reference it was paid under.
 */
public class ViewHolderRecentBillBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * mapBindings slots: the root at 0, the container at 1 and the reference at 2, giving the size 3
   * below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.customerReference, 2);
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView customerReference;

  @Nullable
  private app.bill.RecentBill mRecentBill;

  private long mDirtyFlags = -1;

  public ViewHolderRecentBillBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewHolderRecentBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (LinearLayout) bindings[1];
    this.customerReference = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the bill dirty so the first pass runs and leaves the text empty while no bill is set.
    invalidateAll();
  }

  @Nullable
  public app.bill.RecentBill getRecentBill() {
    return mRecentBill;
  }

  public void setRecentBill(@Nullable app.bill.RecentBill recentBill) {
    this.mRecentBill = recentBill;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @NonNull
  public static ViewHolderRecentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecentBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewHolderRecentBillBinding) inflateInternal(inflater, R.layout.view_holder_recent_bill, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // A null bill gives null text, which TextView shows as empty, so setRecentBill(null) blanks
      // the reference.
      customerReference.setText(mRecentBill == null ? null : mRecentBill.getCustomerId());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The one bit covers the whole bill, so any call to setRecentBill rewrites the reference,
      // even with the same bill.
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
