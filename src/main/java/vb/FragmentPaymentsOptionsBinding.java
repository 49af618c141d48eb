/*
 * Gives typed access to the inflated payment-options screen and ties together four nested
 * bindings: the toolbar, the balance header, the limit option card and the customer details block.
 * mapBindings fills thirteen slots: 0 is the root, 1 to 8 are the views with ids, and 9 to 12 are
 * the included layouts. The private constructor casts the slots and registers each nested binding
 * as a child. Every rebind pass, invalidation and pending check walks the four children in the
 * same fixed order, so a dirty child keeps this binding pending. setWallet stores the wallet, sets
 * bit 0x1 and requests a rebind.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.model4.UserWallet;

import com.gartara.driver.R;

/**
 * Binding of the fragment_payments_options layout, which the bills_payments mapper lists: the toolbar, the balance header, the limit option card, the customer details, the options list with the TV package header, the continue button and a progress bar.
 */
public class FragmentPaymentsOptionsBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
  static {
    // Three layouts are included directly under the root (parent slot 0) and land in slots 9, 10
    // and 12.
    sIncludes.setIncludes(0, new String[] {"item_toolbar", "item_account_name_and_balance", "item_tax_controls"}, new int[] {9, 10, 12}, new int[] {R.layout.item_toolbar, R.layout.item_account_name_and_balance, R.layout.item_tax_controls});
    // view_holder_pay_option sits inside limitOptionContainer, which is slot 2, so its parent
    // index is 2 rather than the root. Its binding lands in slot 11.
    sIncludes.setIncludes(2, new String[] {"view_holder_pay_option"}, new int[] {11}, new int[] {R.layout.view_holder_pay_option});
  }

  /**
   * Ids for slots 1 to 8. A swapped number here feeds the wrong view to a cast in the private
   * constructor, which throws ClassCastException when the types differ.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.continueButton, 1);
    sViewsWithIds.put(R.id.limitOptionContainer, 2);
    sViewsWithIds.put(R.id.optionsList, 3);
    sViewsWithIds.put(R.id.merchantLogo, 4);
    sViewsWithIds.put(R.id.packageTitle, 5);
    sViewsWithIds.put(R.id.evtaRiaTitle, 6);
    sViewsWithIds.put(R.id.amountOptionsTitle, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
  }

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FrameLayout limitOptionContainer;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView evtaRiaTitle;

  @NonNull
  public final TextView amountOptionsTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final ItemAccountNameAndBalanceBinding balanceHeader;

  @NonNull
  public final ViewHolderPayOptionBinding limitOption;

  @NonNull
  public final ItemTaxControlsBinding customerDetails;

  /**
   * null until setWallet is called.
   */
  @Nullable
  private UserWallet mWallet;

  /**
   * -1 keeps the binding pending until the first pass.
   */
  private long mDirtyFlags = -1;

  public FragmentPaymentsOptionsBinding(DataBindingComponent bindingComponent, View root) {
    // 13 slots, matching the IncludedLayouts size: root, eight views with ids and four nested
    // bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentPaymentsOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.continueButton = (Button) bindings[1];
    this.limitOptionContainer = (FrameLayout) bindings[2];
    this.optionsList = (RecyclerView) bindings[3];
    this.merchantLogo = (ImageView) bindings[4];
    this.packageTitle = (TextView) bindings[5];
    this.evtaRiaTitle = (TextView) bindings[6];
    this.amountOptionsTitle = (TextView) bindings[7];
    this.progressBar = (ProgressBar) bindings[8];
    this.toolbar = (ItemToolbarBinding) bindings[9];
    // Each nested binding is registered as a child right after its cast, so its rebind requests
    // are routed through this binding.
    setContainedBinding(this.toolbar);
    this.balanceHeader = (ItemAccountNameAndBalanceBinding) bindings[10];
    setContainedBinding(this.balanceHeader);
    this.limitOption = (ViewHolderPayOptionBinding) bindings[11];
    setContainedBinding(this.limitOption);
    this.customerDetails = (ItemTaxControlsBinding) bindings[12];
    setContainedBinding(this.customerDetails);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last, after all four children are assigned, because it invalidates each of them.
    invalidateAll();
  }

  @Nullable
  public UserWallet getWallet() {
    return mWallet;
  }

  /**
   * Stores the wallet and flags bit 0x1. The rebind runs later on the scheduled pass, not inside
   * this call.
   */
  public void setWallet(@Nullable UserWallet wallet) {
    this.mWallet = wallet;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @NonNull
  public static FragmentPaymentsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentPaymentsOptionsBinding) inflateInternal(inflater, R.layout.fragment_payments_options, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setWallet racing this pass re-flags its bit for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Children are flushed in a fixed order: toolbar, balance header, limit option, customer
    // details.
    executeBindingsOn(toolbar);
    executeBindingsOn(balanceHeader);
    executeBindingsOn(limitOption);
    executeBindingsOn(customerDetails);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Stops at the first pending child. The leading false does not change the result.
    return false || toolbar.hasPendingBindings() || balanceHeader.hasPendingBindings() || limitOption.hasPendingBindings() || customerDetails.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Each child is fully invalidated before the single requestRebind, so one scheduled pass
    // covers the whole tree.
    toolbar.invalidateAll();
    balanceHeader.invalidateAll();
    limitOption.invalidateAll();
    customerDetails.invalidateAll();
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
