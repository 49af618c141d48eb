package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Six EditTexts, digit1 to digit6, in the order the constructor receives them.
 */
public abstract class OtpInputBinding extends ViewDataBinding {
  public final EditText digit1;

  public final EditText digit2;

  public final EditText digit3;

  public final EditText digit4;

  public final EditText digit5;

  public final EditText digit6;

  protected OtpInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText digit1, EditText digit2, EditText digit3, EditText digit4, EditText digit5,
      EditText digit6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
  }

  public static OtpInputBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpInputBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.otpInput.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.otpInput, root, attachToRoot, component);
  }
}
