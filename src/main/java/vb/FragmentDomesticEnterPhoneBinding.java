/*
 * Gives typed access to the phone and reference entry screen's views. The class only assigns these
 * views and never writes to them. mapBindings fills a six-slot array from the inflated tree, and
 * the private constructor casts each slot into its field. The layout binds no variables, so a
 * binding pass only clears the flag and runs the included toolbar's pass, and pending work in
 * either binding counts as pending.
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
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;
import com.gartara.driver.R;

/**
 * Binding of the fragment_domestic_enter_phone layout, which the bills_payments mapper lists: the toolbar, phone field, reference field with its error, and the continue button.
 */
public class FragmentDomesticEnterPhoneBinding extends ViewDataBinding {
  /**
   * Six slots: the root at 0, four ids at 1 to 4, and the toolbar include at 5. The count must
   * match the one passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  static {
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {5}, new int[] {R.layout.item_toolbar});
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the slot the constructor casts for that id. Changing a number here without
    // changing the cast puts the wrong view in a field.
    sViewsWithIds.put(R.id.phoneNumberInput, 1);
    sViewsWithIds.put(R.id.referenceInput, 2);
    sViewsWithIds.put(R.id.referenceError, 3);
    sViewsWithIds.put(R.id.continueButton, 4);
  }

  @NonNull
  public final BodaPhoneNumberEditTextItem phoneNumberInput;

  @NonNull
  public final EditText referenceInput;

  @NonNull
  public final TextView referenceError;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1;

  public FragmentDomesticEnterPhoneBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentDomesticEnterPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The phone field is a BodaPhoneNumberEditTextItem, so the layout must declare that exact type
    // at this id or the cast fails.
    this.phoneNumberInput = (BodaPhoneNumberEditTextItem) bindings[1];
    this.referenceInput = (EditText) bindings[2];
    this.referenceError = (TextView) bindings[3];
    this.continueButton = (Button) bindings[4];
    this.toolbar = (ItemToolbarBinding) bindings[5];
    // Registering the toolbar as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbar);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can return it. The root's
    // layout tag was cleared just before.
    setRootTag(root);
    // Schedules the first pass so the included toolbar gets bound.
    invalidateAll();
  }

  @NonNull
  public static FragmentDomesticEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDomesticEnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentDomesticEnterPhoneBinding) inflateInternal(inflater, R.layout.fragment_domestic_enter_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock makes hasPendingBindings report nothing pending for this binding
      // once the pass has started.
      mDirtyFlags = 0;
    }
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
      mDirtyFlags = 0x1L;
    }
    // The toolbar is invalidated too, so a full refresh reaches the included layout.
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
    // Returning true tells a generic caller the id was consumed, even though nothing changes.
    return true;
  }
}
