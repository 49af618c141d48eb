/*
 * Gives typed access to the seven views of the mobile money deposit form and holds one variable,
 * the form state. Construction maps the inflated tree once into an eight-slot array, root first,
 * then casts slots 1 to 7 into the final fields. setFormState stores the holder and marks the
 * binding dirty. executeBindings, run after a rebind request, clears the flags without touching
 * any view. Callers read the holder back through getFormState. The inflate and bind helpers go
 * through DataBindingUtil with the form's layout id.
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

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.model3.MobileMoneyDepositFormDataHolder;
import com.gartara.mobile_money_deposit.presentation.views.CustomAmountField;
import com.gartara.mobile_money_deposit.presentation.views.CustomPhoneNumberField;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;

/**
 * Binding of the fragment_mobile_money_deposit_form layout, which the mobile_money_deposit mapper lists. The top-up form: number, amount, recently used numbers.
 */
public class FragmentMobileMoneyDepositFormBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index used by the casts in the private constructor. Indexes 1 to 7
    // require the count of 8 passed to mapBindings.
    sViewsWithIds.put(com.gartara.driver.R.id.toolbar, 1);
    sViewsWithIds.put(com.gartara.driver.R.id.phoneField, 2);
    sViewsWithIds.put(com.gartara.driver.R.id.amountField, 3);
    sViewsWithIds.put(com.gartara.driver.R.id.recentNumbersView, 4);
    sViewsWithIds.put(com.gartara.driver.R.id.recyclerView, 5);
    sViewsWithIds.put(com.gartara.driver.R.id.progressBar, 6);
    sViewsWithIds.put(com.gartara.driver.R.id.submitButton, 7);
  }

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomPhoneNumberField phoneField;

  @NonNull
  public final CustomAmountField amountField;

  @NonNull
  public final LinearLayout recentNumbersView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Null until setFormState is called. getFormState returns whatever was last set, including null.
   */
  @Nullable
  protected MobileMoneyDepositFormDataHolder mFormState;

  /**
   * -1 sets every bit, so the binding counts as pending from creation.
   */
  private long mDirtyFlags = -1;

  public FragmentMobileMoneyDepositFormBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root at 0 plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMobileMoneyDepositFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.phoneField = (CustomPhoneNumberField) bindings[2];
    this.amountField = (CustomAmountField) bindings[3];
    this.recentNumbersView = (LinearLayout) bindings[4];
    this.recyclerView = (RecyclerView) bindings[5];
    this.progressBar = (ProgressBar) bindings[6];
    // The casts assume each mapped id names a view of that exact type, for example a
    // MaterialButton at slot 7. A mismatch throws ClassCastException.
    this.submitButton = (MaterialButton) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores the holder before setting the flag, so a rebind triggered by this call sees the new
   * value.
   */
  public void setFormState(@Nullable MobileMoneyDepositFormDataHolder formState) {
    this.mFormState = formState;
    synchronized (this) {
      // OR keeps any bits already pending and adds bit 0.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public MobileMoneyDepositFormDataHolder getFormState() {
    return mFormState;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears all pending bits, which ends the rebind requested by setFormState or invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of OR-ing, so earlier bits are replaced by bit 0 alone.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  public static FragmentMobileMoneyDepositFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileMoneyDepositFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The LayoutIds constant must name the form layout, or the cast of the returned binding fails.
    return DataBindingUtil.inflate(inflater, LayoutIds.FRAGMENT_MOBILE_MONEY_DEPOSIT_FORM, root, attachToRoot);
  }

  @NonNull
  public static FragmentMobileMoneyDepositFormBinding bind(@NonNull View view) {
    // Returns the binding tied to the view's layout, cast by inference to this type.
    return DataBindingUtil.bind(view);
  }
}
