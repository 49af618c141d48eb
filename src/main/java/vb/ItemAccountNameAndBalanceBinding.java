/*
 * Binds the inflated account-and-balance header, exposing its title, customer label, balance view
 * and amount text as fields, and renders one variable, amount, into amountValue. setAmount stores
 * the value, sets bit 0x1 and requests a rebind. executeBindings then clears the flags and
 * rewrites the amount text when that bit was set. The constructor's invalidateAll sets the bit
 * too, so the text is written on the first pass, empty if no amount was given. The payment-options
 * screen holds this class as its balanceHeader child.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import com.gartara.driver.R;

/**
 * Binding of the item_account_name_and_balance layout, which the bills_payments mapper lists: the balance title, the customer label, the wallet balance view and the selected amount, bound from the amount variable.
 */
public class ItemAccountNameAndBalanceBinding extends ViewDataBinding {
  /**
   * null because no other layout is included.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids for slots 1 to 4, matched one by one to the casts in the private constructor.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.customerLabel, 2);
    sViewsWithIds.put(R.id.balanceView, 3);
    sViewsWithIds.put(R.id.amountValue, 4);
  }

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView customerLabel;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final TextView amountValue;

  /**
   * null means no amount and renders as empty text.
   */
  @Nullable
  private Double mAmount;

  /**
   * -1 includes bit 0x1, so the first pass writes amountValue.
   */
  private long mDirtyFlags = -1;

  public ItemAccountNameAndBalanceBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: the root and four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemAccountNameAndBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.title = (TextView) bindings[1];
    this.customerLabel = (TextView) bindings[2];
    this.balanceView = (BalanceView) bindings[3];
    this.amountValue = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public Double getAmount() {
    return mAmount;
  }

  /**
   * Stores the amount, then flags bit 0x1 under the lock and schedules a pass. The text changes
   * when that pass runs, not inside this call.
   */
  public void setAmount(@Nullable Double amount) {
    this.mAmount = amount;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @NonNull
  public static ItemAccountNameAndBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNameAndBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemAccountNameAndBalanceBinding) inflateInternal(inflater, R.layout.item_account_name_and_balance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setAmount after the reset re-flags the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is the only flag and covers setAmount and invalidateAll alike.
    if ((dirtyFlags & 0x1L) != 0) {
      // null gives an empty string. Otherwise intValue drops the fraction toward zero before
      // formatting, so 1499.99 is passed as 1499 and -2.5 as -2. Doubles beyond int range clamp to
      // Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
      amountValue.setText(mAmount == null ? "" : session.UiFormatter.INSTANCE.formatNumber(mAmount.intValue()));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There are no included layouts, so only this binding's own flags matter.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Exactly 0x1, the bit the pass tests before rewriting the amount.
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
