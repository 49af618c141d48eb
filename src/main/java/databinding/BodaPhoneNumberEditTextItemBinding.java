/*
 * Gives the owner of the phone number field typed handles on every view in its layout, all fixed
 * at construction. inflate builds the boda_phone_number_edit_text layout and returns the binding
 * tied to it. The two inflate overloads differ only in the DataBindingComponent passed on, and the
 * shorter one forwards the default component to the longer.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.R;
import com.hbb20.CountryCodePicker;

/**
 * Binding of the phone number field: label, country picker with its code, number input, contact
 * button and error banner. It has no variables; the view sets everything itself.
 */
public abstract class BodaPhoneNumberEditTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final TextView countryCodeLabel;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final LinearLayout errorBanner;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText phoneEditText;

  /**
   * _localFieldCount goes to ViewDataBinding. Each view argument is stored unchanged, with no null
   * check.
   */
  protected BodaPhoneNumberEditTextItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contactButton, TextView countryCodeLabel,
      CountryCodePicker countryPicker, LinearLayout errorBanner, TextView errorText,
      TextView label, EditText phoneEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactButton = contactButton;
    this.countryCodeLabel = countryCodeLabel;
    this.countryPicker = countryPicker;
    this.errorBanner = errorBanner;
    this.errorText = errorText;
    this.label = label;
    this.phoneEditText = phoneEditText;
  }

  @NonNull
  public static BodaPhoneNumberEditTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the application-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BodaPhoneNumberEditTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Although marked deprecated, this overload does the actual inflation. The component is handed
    // to inflateInternal, and the result is cast to this binding type.
    return ViewDataBinding.<BodaPhoneNumberEditTextItemBinding>inflateInternal(inflater,
        R.layout.boda_phone_number_edit_text, root, attachToRoot, component);
  }
}
