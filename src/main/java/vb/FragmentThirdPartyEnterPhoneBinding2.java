/*
 * Wraps the inflated screen where a phone number and a reference are entered. Its title, inputs,
 * reference label and error text, continue button and progress bar are fields, and the included
 * toolbar has its own binding. mapBindings fills nine slots: 0 is the root, 1 to 7 are the views
 * listed in sViewsWithIds, and 8 is the toolbar. The private constructor casts each slot and
 * registers the toolbar as a child. No variable is declared, so rebinding only clears mDirtyFlags
 * and forwards to the toolbar.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;
import com.gartara.driver.R;

/**
 * Binding of the fragment_third_party_enter_phone layout, which the bills_payments mapper lists: the toolbar, phone field with its title, reference field with its label and error, and the continue button with its progress.
 */
public class FragmentThirdPartyEnterPhoneBinding2 extends ViewDataBinding {
  /**
   * Sized 9, the same slot count later given to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  static {
    // The toolbar goes under the root and into slot 8, the last of the nine slots.
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {8}, new int[] {R.layout.item_toolbar});
  }

  /**
   * Ids for slots 1 to 7. Each number decides which view the matching cast in the private
   * constructor receives.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.phoneNumberTitle, 1);
    sViewsWithIds.put(R.id.phoneNumberInput, 2);
    sViewsWithIds.put(R.id.referenceLabel, 3);
    sViewsWithIds.put(R.id.referenceInput, 4);
    sViewsWithIds.put(R.id.referenceError, 5);
    sViewsWithIds.put(R.id.continueButton, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }

  @NonNull
  public final TextView phoneNumberTitle;

  /**
   * Slot 2 is cast to BodaPhoneNumberEditTextItem, not EditText, so the view with
   * phoneNumberInput's id must be of that type or the constructor throws.
   */
  @NonNull
  public final BodaPhoneNumberEditTextItem phoneNumberInput;

  @NonNull
  public final TextView referenceLabel;

  @NonNull
  public final EditText referenceInput;

  @NonNull
  public final TextView referenceError;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * -1 keeps the binding pending until the first pass.
   */
  private long mDirtyFlags = -1;

  public FragmentThirdPartyEnterPhoneBinding2(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the root, seven views with ids and the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentThirdPartyEnterPhoneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.phoneNumberTitle = (TextView) bindings[1];
    this.phoneNumberInput = (BodaPhoneNumberEditTextItem) bindings[2];
    this.referenceLabel = (TextView) bindings[3];
    this.referenceInput = (EditText) bindings[4];
    this.referenceError = (TextView) bindings[5];
    this.continueButton = (Button) bindings[6];
    this.progressBar = (ProgressBar) bindings[7];
    this.toolbar = (ItemToolbarBinding) bindings[8];
    // Registers the toolbar as a child so its rebind requests are routed through this binding.
    setContainedBinding(this.toolbar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0x1 here and invalidates the toolbar, so both report pending until the first pass.
    // It must follow the toolbar assignment.
    invalidateAll();
  }

  @NonNull
  public static FragmentThirdPartyEnterPhoneBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartyEnterPhoneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentThirdPartyEnterPhoneBinding2) inflateInternal(inflater, R.layout.fragment_third_party_enter_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a flag set after the reset survives for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The only work of a pass is the toolbar's pending bindings.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A dirty toolbar alone keeps this binding pending.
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
    // Invalidates the toolbar first, so the single scheduled pass also rebinds it.
    toolbar.invalidateAll();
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
