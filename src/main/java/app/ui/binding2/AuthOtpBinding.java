/*
 * Binds the OTP authentication layout, exposing the submit button and two included source-card
 * bindings as public fields. inflate passes the default binding component to inflateWithComponent.
 * That method inflates the authOtp layout with no parent and without attaching, so the caller must
 * add the returned root view to a hierarchy.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import com.google.android.material.button.MaterialButton;

public abstract class AuthOtpBinding extends ViewDataBinding {
  public final CardImageTextBinding firstSource;

  public final CardImageTextBinding secondSource;

  public final MaterialButton submitButton;

  protected AuthOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, CardImageTextBinding firstSource,
      CardImageTextBinding secondSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  public static AuthOtpBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthOtpBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The concrete object is chosen by the data binding mapper for the authOtp layout, and the
    // cast assumes that object is an AuthOtpBinding.
    return ((AuthOtpBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.authOtp, null, false, bindingComponent));
  }
}
