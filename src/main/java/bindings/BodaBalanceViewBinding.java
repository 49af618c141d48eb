/*
 * Data binding that switches three views of a balance panel on boolean state: checkTransaction
 * shows textView2, defaultState shows pendingAmount and pendingShown shows iconDownArrow, each
 * VISIBLE when true and GONE when false. A setter stores its value, ors its dirty bit under the
 * lock and requests a rebind. executeBindings snapshots and clears the bits, then updates each
 * view whose own bit or the full-refresh bit 0x8 is set. The title, amount and container views are
 * handed to the parent but never written here.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.R;

import databinding.BalanceViewBinding;

/**
 * Binding of the boda_balance_view layout. Flags: 0x1 checkTransaction, 0x2 defaultState, 0x4
 * pendingShown, 0x8 invalidateAll.
 */
public class BodaBalanceViewBinding extends BalanceViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.amount, 3);
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.pendingAmount, 5);
    sViewsWithIds.put(R.id.iconDownArrow, 6);
  }

  /**
   * All bits are set until the constructor's invalidateAll leaves only 0x8.
   */
  private long mDirtyFlags = -1;

  public BodaBalanceViewBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BodaBalanceViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views go in the parent's parameter order, not slot order, so slot 3 comes first; a changed
    // slot number needs its argument moved as well.
    super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[1],
        (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[4],
        (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCheckTransaction(boolean checkTransaction) {
    this.mCheckTransaction = checkTransaction;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setDefaultState(boolean defaultState) {
    this.mDefaultState = defaultState;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setPendingShown(boolean pendingShown) {
    this.mPendingShown = pendingShown;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x9 is checkTransaction 0x1 plus refresh 0x8.
    if ((dirtyFlags & 0x9L) != 0) {
      this.textView2.setVisibility(mCheckTransaction ? View.VISIBLE : View.GONE);
    }
    // 0xa is defaultState 0x2 plus 0x8; this mask drives pendingAmount.
    if ((dirtyFlags & 0xaL) != 0) {
      this.pendingAmount.setVisibility(mDefaultState ? View.VISIBLE : View.GONE);
    }
    // 0xc is pendingShown 0x4 plus 0x8; setPendingShown(false) on its own hides only the arrow.
    if ((dirtyFlags & 0xcL) != 0) {
      this.iconDownArrow.setVisibility(mPendingShown ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first pass, and after any setter until the next pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The variables are set through their setters only; no id of the module's variables names them.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
