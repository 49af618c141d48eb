/*
 * Declares the form layout's contract: sixteen public view handles fixed at construction, and
 * fourteen protected @Bindable fields. Each field has an abstract nullable setter. A subclass
 * supplies the views through the constructor and implements the setters, which are expected to
 * store into the matching field and rebind. The inflate helpers inflate LayoutIds.form, using the
 * default binding component unless one is given, and cast the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import app.rental.VehicleOwnerType;
import com.gartara.presentation.ui.customview.boda_card_checkbox.BodaCardCheckBox;
import com.gartara.presentation.ui.customview.rounded_phone_number_field.BodaPhoneNumberRounded;

public abstract class FormBindingBase extends ViewDataBinding {
  @Bindable
  protected String address;

  @Bindable
  protected String countryCode;

  @Bindable
  protected String email;

  @Bindable
  protected String name;

  /**
   * Unlike the other fields, this one's setter is named setPhoneModel and not setModel.
   */
  @Bindable
  protected VehicleOwnerType model;

  @Bindable
  protected String password;

  @Bindable
  protected String phoneNumber;

  /**
   * The flags are boxed Booleans, so null is a third value besides true and false that
   * implementations must handle.
   */
  @Bindable
  protected Boolean notifications;

  @Bindable
  protected Boolean termsAccepted;

  @Bindable
  protected Boolean rememberMe;

  @Bindable
  protected Boolean marketingAccepted;

  @Bindable
  protected Boolean newsletter;

  @Bindable
  protected Boolean isLoading;

  /**
   * Hint is set through setHint, which is declared with the other text setters.
   */
  @Bindable
  protected String hint;

  /**
   * The view handles are final and are assigned only in the constructor, so a binding always
   * refers to the same view instances.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final AppCompatEditText addressField;

  @NonNull
  public final BodaCardCheckBox marketingCheckBox;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final AppCompatEditText emailField;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final AppCompatEditText nameField;

  @NonNull
  public final AppCompatEditText extraField;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final BodaPhoneNumberRounded phoneField;

  @NonNull
  public final BodaCardCheckBox termsCheckBox;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final BodaCardCheckBox rememberCheckBox;

  @NonNull
  public final TextView helperText;

  /**
   * Sixteen views in this exact order. nameField and extraField share a type, as do the
   * three BodaCardCheckBox arguments and the three LinearLayouts. A swap among them compiles but
   * binds the wrong view.
   */
  protected FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, LinearLayout addressContainer, AppCompatEditText addressField,
      BodaCardCheckBox marketingCheckBox, LinearLayout formContainer, AppCompatEditText emailField,
      LinearLayout nameContainer, AppCompatEditText nameField, AppCompatEditText extraField,
      ImageView avatar, LinearLayout phoneContainer, BodaPhoneNumberRounded phoneField,
      BodaCardCheckBox termsCheckBox, TextView errorText, BodaCardCheckBox rememberCheckBox,
      TextView helperText) {
    // Each view is assigned straight to the field of the same name, in parameter order. None is
    // checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.addressContainer = addressContainer;
    this.addressField = addressField;
    this.marketingCheckBox = marketingCheckBox;
    this.formContainer = formContainer;
    this.emailField = emailField;
    this.nameContainer = nameContainer;
    this.nameField = nameField;
    this.extraField = extraField;
    this.avatar = avatar;
    this.phoneContainer = phoneContainer;
    this.phoneField = phoneField;
    this.termsCheckBox = termsCheckBox;
    this.errorText = errorText;
    this.rememberCheckBox = rememberCheckBox;
    this.helperText = helperText;
  }

  @NonNull
  public static FormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for the form layout is not a
    // FormBindingBase.
    return (FormBindingBase)inflateInternal(inflater, LayoutIds.form, root, attachToRoot, component);
  }

  /**
   * Every setter takes a nullable value. A subclass must handle null strings, a null model and,
   * for the Boolean setters, null as a state besides true and false.
   */
  public abstract void setAddress(@Nullable String address);

  public abstract void setCountryCode(@Nullable String countryCode);

  public abstract void setEmail(@Nullable String email);

  public abstract void setName(@Nullable String name);

  public abstract void setHint(@Nullable String hint);

  public abstract void setPassword(@Nullable String password);

  public abstract void setNotifications(@Nullable Boolean notifications);

  public abstract void setTermsAccepted(@Nullable Boolean termsAccepted);

  public abstract void setRememberMe(@Nullable Boolean rememberMe);

  public abstract void setMarketingAccepted(@Nullable Boolean marketingAccepted);

  public abstract void setNewsletter(@Nullable Boolean newsletter);

  public abstract void setPhoneModel(@Nullable VehicleOwnerType model);

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
