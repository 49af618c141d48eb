/*
 * Abstract view holder for an amount entry form. It exposes the text field container, the amount
 * edit text, a divider and three labels, and keeps one bindable UserWallet. Subclasses implement
 * setAmountModel to store the wallet and schedule a rebind that copies its data into the views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.gartara.android_core_ui.presentation.views.BodaAmountInputEditText;

import app.model4.UserWallet;

public abstract class AmountInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final BodaAmountInputEditText amountInput;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView errorView;

  /**
   * Written only through setAmountModel. In AmountInputFormBinding a null wallet leaves the hint
   * label with null text.
   */
  @Bindable
  protected UserWallet amountModel;

  protected AmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout amountLayout, View divider, BodaAmountInputEditText amountInput,
      TextView labelView, TextView hintView, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.divider = divider;
    this.amountInput = amountInput;
    this.labelView = labelView;
    this.hintView = hintView;
    this.errorView = errorView;
  }

  public abstract void setAmountModel(@Nullable UserWallet amountModel);
}
