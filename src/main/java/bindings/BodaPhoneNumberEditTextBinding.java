/*
 * Holds the views of a phone-number entry row and binds no values to them: a label, a country
 * picker with its code label, the text field, a contact button and an error banner with its text.
 * The single dirty bit set by invalidateAll only records that a pass is pending. executeBindings
 * just clears that bit, so hasPendingBindings is true from construction until the first pass and
 * false after it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.R;
import com.hbb20.CountryCodePicker;

import databinding.BodaPhoneNumberEditTextItemBinding;

/**
 * Binding of the boda_phone_number_edit_text layout. It binds no expressions; its flag only records
 * whether the first pass has run.
 */
public class BodaPhoneNumberEditTextBinding extends BodaPhoneNumberEditTextItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.countryPicker, 2);
    sViewsWithIds.put(R.id.countryCodeLabel, 3);
    sViewsWithIds.put(R.id.phoneEditText, 4);
    sViewsWithIds.put(R.id.contactButton, 5);
    sViewsWithIds.put(R.id.errorBanner, 6);
    sViewsWithIds.put(R.id.errorText, 7);
  }

  private long mDirtyFlags = -1;

  public BodaPhoneNumberEditTextBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BodaPhoneNumberEditTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so slot 5, the contact button, comes first;
    // changing a slot number means moving its argument too.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[3],
        (CountryCodePicker) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[7],
        (TextView) bindings[1], (EditText) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change ever calls for a rebind.
    return false;
  }

  /**
   * No variables exist, so every id is accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
