/*
 * Declares the data-binding base for the country-picker layout. It keeps the inflated
 * CountryCodePicker and phone EditText as public final fields and holds bound variable values in
 * protected fields. The setters are left to a subclass. Both inflate overloads inflate
 * LayoutIds.countryPicker through ViewDataBinding.inflateInternal, and the three-argument one
 * supplies DataBindingUtil's default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import app.res.LayoutIds;

public abstract class CountryPickerBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final EditText phoneInput;

  protected Boolean enabledFlag;

  protected Boolean focusedFlag;

  protected String hintText;

  protected String countryCodeText;

  protected String errorText;

  protected Boolean visibleFlag;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount is the number of
   * observable slots handed to ViewDataBinding.
   */
  protected CountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker countryPicker, EditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPicker = countryPicker;
    this.phoneInput = phoneInput;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated layout is added to root or only
   * sized against it.
   */
  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.countryPicker, root, attachToRoot, bindingComponent);
  }

  public abstract void setHint(@Nullable String hint);

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

  public abstract void setErrorText(@Nullable String errorText);
}
