/*
 * Gives typed access to the customer reference screen's views and drives two visibility rules from
 * the userRole and category variables. Each setter stores its value, raises its own dirty bit (2
 * for role, 4 for category) and schedules a rebind. executeBindings then snapshots and clears the
 * bits under the lock and re-evaluates only the rules whose bits were set. invalidateAll raises
 * every bit, so the first pass after construction applies both rules even when neither variable
 * has been given. Every pass ends by running the toolbar binding.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.UserType;
import bills.MerchantCategory;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;
import com.gartara.driver.R;

/**
 * Binding of the fragment_customer_ref layout, which the bills_payments mapper lists: the included
 * toolbar, the reference input with its label, the service picker, the agent's phone input, the
 * error text, the progress, the submit button and the recent bills. The phone input shows for
 * agents only (userRole); the service picker for the categories whose merchants have services
 * (category: water, electricity, tax).
 */
public class FragmentCustomerRefBinding2 extends ViewDataBinding {
  /**
   * Twelve slots: the root at 0, the nine ids at 1 to 9, and the toolbar include at 11.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  static {
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {11}, new int[] {R.layout.item_toolbar});
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These numbers are the indexes the constructor casts. Reordering one side without the other
    // puts the wrong view in a field or throws ClassCastException.
    sViewsWithIds.put(R.id.inputLabel, 1);
    sViewsWithIds.put(R.id.amountInput, 2);
    sViewsWithIds.put(R.id.servicePicker, 3);
    sViewsWithIds.put(R.id.phoneInput, 4);
    sViewsWithIds.put(R.id.errorText, 5);
    sViewsWithIds.put(R.id.inputSection, 6);
    sViewsWithIds.put(R.id.submitButton, 7);
    sViewsWithIds.put(R.id.recentBillsSection, 8);
    sViewsWithIds.put(R.id.recentBillsList, 9);
  }

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText servicePicker;

  @NonNull
  public final BodaPhoneNumberEditTextItem phoneInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View inputSection;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final View recentBillsSection;

  @NonNull
  public final RecyclerView recentBillsList;

  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * Read only by executeBindings, so a change takes effect on the next pass, not inside the
   * setter.
   */
  @Nullable
  private UserType mUserRole;

  /**
   * Compared by identity against three constants in executeBindings. Null matches none of them.
   */
  @Nullable
  private MerchantCategory mCategory;

  private long mDirtyFlags = -1;

  public FragmentCustomerRefBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentCustomerRefBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.inputLabel = (TextView) bindings[1];
    this.amountInput = (EditText) bindings[2];
    this.servicePicker = (EditText) bindings[3];
    this.phoneInput = (BodaPhoneNumberEditTextItem) bindings[4];
    this.errorText = (TextView) bindings[5];
    this.inputSection = (View) bindings[6];
    this.submitButton = (Button) bindings[7];
    this.recentBillsSection = (View) bindings[8];
    this.recentBillsList = (RecyclerView) bindings[9];
    this.toolbar = (ItemToolbarBinding) bindings[11];
    setContainedBinding(this.toolbar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public UserType getUserRole() {
    return mUserRole;
  }

  public void setUserRole(@Nullable UserType userRole) {
    this.mUserRole = userRole;
    synchronized (this) {
      // Only bit 2 is raised, so a role change leaves the service picker's visibility alone on the
      // next pass.
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Nullable
  public MerchantCategory getCategory() {
    return mCategory;
  }

  public void setCategory(@Nullable MerchantCategory category) {
    this.mCategory = category;
    synchronized (this) {
      // Only bit 4 is raised, so a category change does not re-evaluate the phone input.
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @NonNull
  public static FragmentCustomerRefBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerRefBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentCustomerRefBinding2) inflateInternal(inflater, R.layout.fragment_customer_ref, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The snapshot lets this pass act on the bits it saw. A setter that runs after the clear
      // raises its bit again for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // A null role counts as not an agent. Null equals AGENT is false, so the phone input becomes
      // GONE and takes no space.
      phoneInput.setVisibility(mUserRole == UserType.AGENT ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Example: WATER makes hasServices true and the picker VISIBLE. Any other category, or null,
      // makes it false and the picker GONE.
      boolean hasServices = mCategory == MerchantCategory.WATER || mCategory == MerchantCategory.ELECTRICITY || mCategory == MerchantCategory.TAX;
      servicePicker.setVisibility(hasServices ? View.VISIBLE : View.GONE);
    }
    // The toolbar runs last, after both rules, on every pass whatever bits were set.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbar.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 raises bits 1, 2 and 4, but only bits 2 and 4 have branches in executeBindings.
      mDirtyFlags = 0x7L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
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
