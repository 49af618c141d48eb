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

/**
 * Base for a form with name, email, phone, address and checkbox sections. The bindable fields hold
 * entered values and section switches, written through the abstract setters.
 */
public abstract class FormBindingBase extends ViewDataBinding {
  @Bindable
  protected String address;

  @Bindable
  protected String countryCode;

  @Bindable
  protected String email;

  @Bindable
  protected String firstName;

  @Bindable
  protected VehicleOwnerType ownerType;

  @Bindable
  protected String lastName;

  @Bindable
  protected String phoneNumber;

  /**
   * The show flags are boxed Booleans, so null is a third value besides true and false that
   * implementations must handle.
   */
  @Bindable
  protected Boolean showAddress;

  @Bindable
  protected Boolean showEmail;

  @Bindable
  protected Boolean showName;

  @Bindable
  protected Boolean showPhone;

  @Bindable
  protected Boolean showTerms;

  /**
   * Also a nullable Boolean, so null must be handled alongside true and false.
   */
  @Bindable
  protected Boolean isLoading;

  @Bindable
  protected String hint;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final AppCompatEditText addressField;

  @NonNull
  public final BodaCardCheckBox cardCheckBox;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatEditText emailField;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final AppCompatEditText firstNameField;

  @NonNull
  public final AppCompatEditText lastNameField;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final BodaPhoneNumberRounded phoneView;

  @NonNull
  public final BodaCardCheckBox termsCheckBox;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final BodaCardCheckBox privacyCheckBox;

  @NonNull
  public final TextView title;

  /**
   * Sixteen views in this exact order. firstNameField and lastNameField share a type, as do the
   * three BodaCardCheckBox arguments and the three LinearLayouts. A swap among them compiles but
   * binds the wrong view.
   */
  protected FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout addressLayout, AppCompatEditText addressField,
      BodaCardCheckBox cardCheckBox, LinearLayout emailLayout, AppCompatEditText emailField,
      LinearLayout nameLayout, AppCompatEditText firstNameField, AppCompatEditText lastNameField,
      ImageView logo, LinearLayout phoneLayout, BodaPhoneNumberRounded phoneView,
      BodaCardCheckBox termsCheckBox, TextView countryCodeText, BodaCardCheckBox privacyCheckBox,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.addressLayout = addressLayout;
    this.addressField = addressField;
    this.cardCheckBox = cardCheckBox;
    this.emailLayout = emailLayout;
    this.emailField = emailField;
    this.nameLayout = nameLayout;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.logo = logo;
    this.phoneLayout = phoneLayout;
    this.phoneView = phoneView;
    this.termsCheckBox = termsCheckBox;
    this.countryCodeText = countryCodeText;
    this.privacyCheckBox = privacyCheckBox;
    this.title = title;
  }

  @NonNull
  public static FormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if LayoutIds.form is bound to a subclass of this type.
    return (FormBindingBase)inflateInternal(inflater, LayoutIds.form, root, attachToRoot, component);
  }

  /**
   * Every setter accepts null. How a null value renders is left to the implementation.
   */
  public abstract void setAddress(@Nullable String address);

  public abstract void setCountryCode(@Nullable String countryCode);

  public abstract void setEmail(@Nullable String email);

  public abstract void setFirstName(@Nullable String firstName);

  public abstract void setHint(@Nullable String hint);

  public abstract void setLastName(@Nullable String lastName);

  public abstract void setShowAddress(@Nullable Boolean showAddress);

  public abstract void setShowEmail(@Nullable Boolean showEmail);

  public abstract void setShowName(@Nullable Boolean showName);

  public abstract void setShowPhone(@Nullable Boolean showPhone);

  public abstract void setShowTerms(@Nullable Boolean showTerms);

  public abstract void setOwnerType(@Nullable VehicleOwnerType ownerType);

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
