/*
 * Holds the views of the deposit summary screen and turns the loading flag into their state. The
 * constructor takes eight views out of the inflated tree by the slot numbers in sViewsWithIds,
 * then marks the binding dirty. Each setter stores its value, sets the one dirty bit and asks for
 * a rebind. When the rebind runs, executeBindings clears the bit, shows or hides the progress bar
 * and turns the confirm button off or on. The static inflate and bind methods create instances
 * through DataBindingUtil.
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

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.model3.SummaryDataHolder;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.google.android.material.button.MaterialButton;
import java.lang.Boolean;

import resources.LayoutIds;

/**
 * Binding of the fragment_mobile_money_deposit_summary layout, which the mobile_money_deposit mapper lists. The summary of a top-up (amount, fee, total, balance) before it is sent; while loading the
 * confirm button is off and the progress bar shows.
 */
public class FragmentMobileMoneyDepositSummaryBinding extends ViewDataBinding {
  /**
   * The layout includes no other layouts, so there are no include slots to fill.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
    // why the constructor asks mapBindings for nine slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartara.driver.R.id.toolbar, 1);
    sViewsWithIds.put(com.gartara.driver.R.id.balanceView, 2);
    sViewsWithIds.put(com.gartara.driver.R.id.depositAmountText, 3);
    sViewsWithIds.put(com.gartara.driver.R.id.feesText, 4);
    sViewsWithIds.put(com.gartara.driver.R.id.totalText, 5);
    sViewsWithIds.put(com.gartara.driver.R.id.progressBar, 6);
    sViewsWithIds.put(com.gartara.driver.R.id.cancelButton, 7);
    sViewsWithIds.put(com.gartara.driver.R.id.confirmButton, 8);
  }

  /**
   * Each view field is cast from the slot that sViewsWithIds gives its id, from toolbar in slot 1
   * to confirmButton in slot 8.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final TextView depositAmountText;

  @NonNull
  public final TextView feesText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Last value given to setSummaryData. It stays null until that setter runs.
   */
  @Nullable
  protected SummaryDataHolder mSummaryData;

  /**
   * Last value given to setIsLoading. Null is read as not loading.
   */
  @Nullable
  protected Boolean mIsLoading;

  /**
   * Every bit starts set, so hasPendingBindings reports true from creation until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public FragmentMobileMoneyDepositSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the tree under root and fills a nine-slot array. The root goes in slot 0
    // and the views listed in sViewsWithIds go in slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMobileMoneyDepositSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero tells the base class that this binding watches no observable fields, which is why
    // onFieldChange never has work to do.
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.balanceView = (BalanceView) bindings[2];
    this.depositAmountText = (TextView) bindings[3];
    this.feesText = (TextView) bindings[4];
    this.totalText = (TextView) bindings[5];
    this.progressBar = (ProgressBar) bindings[6];
    this.cancelButton = (MaterialButton) bindings[7];
    this.confirmButton = (MaterialButton) bindings[8];
    ((View) bindings[0]).setTag(null);
    // bindings[0] is the root, whose tag was cleared just above. setRootTag stores this binding on
    // the root view so it can be found later from that view.
    setRootTag(root);
    // Sets the dirty bit and requests a first pass, so the views match the default null loading
    // flag: the bar is hidden and confirm is enabled.
    invalidateAll();
  }

  public void setSummaryData(@Nullable SummaryDataHolder summaryData) {
    this.mSummaryData = summaryData;
    synchronized (this) {
      // Both setters share bit 0x1, so any change reruns the whole of executeBindings. The lock
      // guards the flags against a pass running at the same time.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public SummaryDataHolder getSummaryData() {
    return mSummaryData;
  }

  public void setIsLoading(@Nullable Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The bit is cleared before the fields are read. A setter that runs during this pass sets
      // the bit again and requests another rebind, so its change is not lost.
      mDirtyFlags = 0;
    }
    // A null flag counts as false. For example, null or FALSE gives a GONE bar and an enabled
    // confirm button, while TRUE gives a VISIBLE bar and a disabled button.
    boolean loading = mIsLoading != null && mIsLoading;
    progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    confirmButton.setEnabled(!loading);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from any setter or invalidateAll call until the next executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
   * Variables are set through their setters; an id of the BR table sets nothing here.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @NonNull
  public static FragmentMobileMoneyDepositSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileMoneyDepositSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout by its id and builds this binding for it. It attaches to
    // root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, LayoutIds.FRAGMENT_MOBILE_MONEY_DEPOSIT_SUMMARY, root, attachToRoot);
  }

  @NonNull
  public static FragmentMobileMoneyDepositSummaryBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}
