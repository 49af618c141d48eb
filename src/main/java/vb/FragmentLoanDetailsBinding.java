/*
 * Gives typed access to the loan details screen's views and binds two variables. The first, data,
 * is a LoanDetailsDataHolder copied into eight text views. The second, logo, is passed to
 * ViewBinder.loadImage for the logo image. Each setter stores its value, raises its bit (1 for
 * data, 2 for logo) and schedules a rebind. executeBindings snapshots and clears the bits, runs
 * the toolbar's pass first, and then runs only the branches whose bits were set. So a logo change
 * leaves the texts alone, and a data change does not reload the image.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the fragment_loan_details layout, which the bills_payments mapper lists: the loan's amount, status, references and terms, filled from the data variable, and the merchant logo from the logo variable.
 */
public class FragmentLoanDetailsBinding extends ViewDataBinding {
  /**
   * Eighteen slots: the root at 0, sixteen ids at 1 to 16, and the toolbar include at 17.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
  static {
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {17}, new int[] {R.layout.item_toolbar});
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the slot the constructor casts for that id. The image view must stay at 1 and
    // the copy button at 12, or their casts fail.
    sViewsWithIds.put(R.id.ivLogo, 1);
    sViewsWithIds.put(R.id.tvBillerName, 2);
    sViewsWithIds.put(R.id.tvValue, 3);
    sViewsWithIds.put(R.id.tvStatus, 4);
    sViewsWithIds.put(R.id.tvAccount, 5);
    sViewsWithIds.put(R.id.tvDateTime, 6);
    sViewsWithIds.put(R.id.tvPhoneNumber, 7);
    sViewsWithIds.put(R.id.tvReference, 8);
    sViewsWithIds.put(R.id.tvFlexiPayReference, 9);
    sViewsWithIds.put(R.id.tvFlexiPayReferenceValue, 10);
    sViewsWithIds.put(R.id.tvTransactionIdValue, 11);
    sViewsWithIds.put(R.id.btnCopy, 12);
    sViewsWithIds.put(R.id.tvInfo, 13);
    sViewsWithIds.put(R.id.tvInfoFees, 14);
    sViewsWithIds.put(R.id.tvTermsCondition, 15);
    sViewsWithIds.put(R.id.tvTermsConditionFees, 16);
  }

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvFlexiPayReference;

  @NonNull
  public final TextView tvFlexiPayReferenceValue;

  @NonNull
  public final TextView tvTransactionIdValue;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoFees;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView tvTermsConditionFees;

  @NonNull
  public final ItemToolbarBinding toolbarView;

  /**
   * Read once per pass when bit 1 is raised. Its getters supply the eight texts written in
   * executeBindings.
   */
  @Nullable
  private app.model.LoanDetailsDataHolder mData;

  /**
   * Passed unchanged to ViewBinder.loadImage on the next pass that has bit 2 raised.
   */
  @Nullable
  private String mLogo;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x3.
   */
  private long mDirtyFlags = -1;

  public FragmentLoanDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentLoanDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivLogo = (ImageView) bindings[1];
    this.tvBillerName = (TextView) bindings[2];
    this.tvValue = (TextView) bindings[3];
    this.tvStatus = (TextView) bindings[4];
    this.tvAccount = (TextView) bindings[5];
    this.tvDateTime = (TextView) bindings[6];
    this.tvPhoneNumber = (TextView) bindings[7];
    this.tvReference = (TextView) bindings[8];
    this.tvFlexiPayReference = (TextView) bindings[9];
    this.tvFlexiPayReferenceValue = (TextView) bindings[10];
    this.tvTransactionIdValue = (TextView) bindings[11];
    this.btnCopy = (Button) bindings[12];
    this.tvInfo = (TextView) bindings[13];
    this.tvInfoFees = (TextView) bindings[14];
    this.tvTermsCondition = (TextView) bindings[15];
    this.tvTermsConditionFees = (TextView) bindings[16];
    this.toolbarView = (ItemToolbarBinding) bindings[17];
    // Registering the toolbar as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbarView);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Raises both bits and schedules the first pass, so both branches run once even before any
    // setter.
    invalidateAll();
  }

  @Nullable
  public app.model.LoanDetailsDataHolder getData() {
    return mData;
  }

  public void setData(@Nullable app.model.LoanDetailsDataHolder data) {
    this.mData = data;
    synchronized (this) {
      // Only bit 1 is raised, so the next pass rewrites the texts without reloading the logo.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public String getLogo() {
    return mLogo;
  }

  public void setLogo(@Nullable String logo) {
    this.mLogo = logo;
    synchronized (this) {
      // Only bit 2 is raised. For example, setLogo alone leaves the flags at 0x2, so only the
      // image branch runs.
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentLoanDetailsBinding) inflateInternal(inflater, R.layout.fragment_loan_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The snapshot lets this pass act on the bits it saw. A setter that runs after the clear
      // raises its bit again for the next pass.
      mDirtyFlags = 0;
    }
    // Unlike the other bindings in this package, the toolbar runs before this layout's own views
    // are written.
    executeBindingsOn(toolbarView);
    if ((dirtyFlags & 0x1L) != 0) {
      // A null holder skips every write, so the texts keep what they showed before instead of
      // being cleared. The fee goes to two views: a null fee gives both null text, and otherwise
      // both show String.valueOf of the same value.
      if (mData != null) { tvBillerName.setText(mData.getBillerName()); tvDateTime.setText(mData.getDateTime()); tvPhoneNumber.setText(mData.getPhoneNumber()); tvReference.setText(mData.getReference()); tvFlexiPayReferenceValue.setText(mData.getFlexiPayRef()); tvTransactionIdValue.setText(mData.getId()); tvInfoFees.setText(mData.getFees() == null ? null : String.valueOf(mData.getFees())); tvTermsConditionFees.setText(mData.getFees() == null ? null : String.valueOf(mData.getFees())); }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs on the first pass too, because invalidateAll raises bit 2, and passes null if setLogo
      // was never called.
      ui.binding.ViewBinder.loadImage(ivLogo, mLogo);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending work counts, so this stays true until both passes have run.
    return toolbarView.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 raises both bits, so a full refresh rewrites the texts and reloads the logo.
      mDirtyFlags = 0x3L;
    }
    // Invalidating toolbarView as well makes a full refresh reach the included layout.
    toolbarView.invalidateAll();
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
    // Returning true reports every id as consumed, although data and logo change only through
    // their setters.
    return true;
  }
}
