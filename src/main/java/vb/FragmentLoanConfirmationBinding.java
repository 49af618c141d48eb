/*
 * Gives typed access to the loan confirmation screen's views and binds one variable, logo, into
 * the merchant logo image. setLogo stores the value, raises bit 1 and schedules a rebind.
 * executeBindings snapshots and clears the bits under the lock, passes the logo to
 * ViewBinder.loadImage when bit 1 was set, and then runs the included toolbar's pass. Every other
 * view is only assigned here and never written by this class.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.driver.R;

/**
 * Binding of the fragment_loan_confirmation layout, which the bills_payments mapper lists: the toolbar, merchant logo and name, balance header, loan amount, fee and total, phone and note, the provider's title, detail and courier rows, and the submit and confirm buttons with their progress.
 */
public class FragmentLoanConfirmationBinding extends ViewDataBinding {
  /**
   * Twenty slots: the root at 0, eighteen ids at 1 to 18, and the toolbar include at 19. The count
   * must match the one passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
  static {
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {19}, new int[] {R.layout.item_toolbar});
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the slot the constructor casts for that id. Image views sit at 1 and 4, the
    // balance view at 3, the row layout at 9, buttons at 16 and 17, and the progress at 18. A
    // mismatch with the casts throws ClassCastException.
    sViewsWithIds.put(R.id.merchantLogo, 1);
    sViewsWithIds.put(R.id.merchantName, 2);
    sViewsWithIds.put(R.id.balanceView, 3);
    sViewsWithIds.put(R.id.iconStart, 4);
    sViewsWithIds.put(R.id.amountText, 5);
    sViewsWithIds.put(R.id.titleLabel, 6);
    sViewsWithIds.put(R.id.detailLabel, 7);
    sViewsWithIds.put(R.id.loanAmount, 8);
    sViewsWithIds.put(R.id.secondaryRow, 9);
    sViewsWithIds.put(R.id.feeText, 10);
    sViewsWithIds.put(R.id.totalText, 11);
    sViewsWithIds.put(R.id.phoneValue, 12);
    sViewsWithIds.put(R.id.noteValue, 13);
    sViewsWithIds.put(R.id.courierLabel, 14);
    sViewsWithIds.put(R.id.courierValue, 15);
    sViewsWithIds.put(R.id.submitButton, 16);
    sViewsWithIds.put(R.id.confirmButton, 17);
    sViewsWithIds.put(R.id.progressView, 18);
  }

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final TextView merchantName;

  /**
   * A custom view type from the shared UI module, so the layout must declare this exact class at
   * balanceView.
   */
  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView loanAmount;

  /**
   * Cast as LinearLayout, so the layout must use that type, or a subclass, at secondaryRow.
   */
  @NonNull
  public final LinearLayout secondaryRow;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView noteValue;

  @NonNull
  public final TextView courierLabel;

  @NonNull
  public final TextView courierValue;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * Passed unchanged to ViewBinder.loadImage on the next pass that has bit 1 raised.
   */
  @Nullable
  private String mLogo;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to bit 1.
   */
  private long mDirtyFlags = -1;

  public FragmentLoanConfirmationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentLoanConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.merchantLogo = (ImageView) bindings[1];
    this.merchantName = (TextView) bindings[2];
    this.balanceView = (BalanceView) bindings[3];
    this.iconStart = (ImageView) bindings[4];
    this.amountText = (TextView) bindings[5];
    this.titleLabel = (TextView) bindings[6];
    this.detailLabel = (TextView) bindings[7];
    this.loanAmount = (TextView) bindings[8];
    this.secondaryRow = (LinearLayout) bindings[9];
    this.feeText = (TextView) bindings[10];
    this.totalText = (TextView) bindings[11];
    this.phoneValue = (TextView) bindings[12];
    this.noteValue = (TextView) bindings[13];
    this.courierLabel = (TextView) bindings[14];
    this.courierValue = (TextView) bindings[15];
    this.submitButton = (Button) bindings[16];
    this.confirmButton = (Button) bindings[17];
    this.progressView = (ProgressBar) bindings[18];
    this.toolbar = (ItemToolbarBinding) bindings[19];
    // Registering the toolbar as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbar);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    // Raises bit 1 and schedules the first pass, so the logo branch runs once even before setLogo.
    invalidateAll();
  }

  @Nullable
  public String getLogo() {
    return mLogo;
  }

  public void setLogo(@Nullable String logo) {
    // The value is stored before the bit is raised, so the pass that the bit triggers reads the
    // new logo.
    this.mLogo = logo;
    synchronized (this) {
      // OR keeps any bit already pending instead of replacing it.
      mDirtyFlags |= 0x1L;
    }
    // The image load is deferred to the scheduled pass, not done in the setter.
    requestRebind();
  }

  @NonNull
  public static FragmentLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentLoanConfirmationBinding) inflateInternal(inflater, R.layout.fragment_loan_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The snapshot lets this pass act on the bits it saw. A setLogo arriving after the clear
      // raises bit 1 again for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // When setLogo was never called, the first pass still reaches here because invalidateAll
      // raises the same bit, and it passes null.
      ui.binding.ViewBinder.loadImage(merchantLogo, mLogo);
    }
    // The toolbar runs after the logo branch, on every pass whatever bits were set.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending work counts, so this stays true until both passes have run.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only bit this layout uses, so a full refresh reloads the logo.
      mDirtyFlags = 0x1L;
    }
    // Invalidating the toolbar as well makes a full refresh reach the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, since the constructor passed zero to the base class.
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
