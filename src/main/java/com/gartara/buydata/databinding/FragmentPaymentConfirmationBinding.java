/*
 * Gives typed access to the six views of the payment confirmation layout and holds two nullable
 * variables: invoice and isLoading. The inflate and bind methods go through the data binding
 * library's default component and cast the result to this type.
 * FragmentPaymentConfirmationBindingImpl finds the views and implements both setters. Only
 * setIsLoading changes views there: it shows the progress bar and disables the pay button.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.R;

/**
 * Base binding of the fragment_payment_confirmation layout. The invoice review screen: balance, bill details and the pay and cancel buttons.
 */
public abstract class FragmentPaymentConfirmationBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar layout, through which the toolbar's own views are
   * reached.
   */
  @NonNull
  public final LayoutDataToolbarBinding layoutToolbar;

  /**
   * Balance view from a shared UI library, exposed for the caller to fill. This binding does not
   * set it.
   */
  @NonNull
  public final com.gartara.android_core_ui.presentation.views.BalanceView viewBalance;

  /**
   * Bill details view shown for the invoice. Callers fill it, since no setter here writes to it.
   */
  @NonNull
  public final com.gartara.buydata.presentation.views.BillDetailsView layoutBillDetails;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPositive;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnNegative;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Backing field for the invoice variable. It stays null until setInvoice runs, and getInvoice
   * returns it as is.
   */
  @Bindable
  protected com.gartara.buydata_api.domain.Invoice mInvoice;

  /**
   * Backing field for isLoading. Null here counts as not loading in the subclass's setter.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected FragmentPaymentConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutDataToolbarBinding layoutToolbar, com.gartara.android_core_ui.presentation.views.BalanceView viewBalance, com.gartara.buydata.presentation.views.BillDetailsView layoutBillDetails, com.google.android.material.button.MaterialButton btnPositive, com.google.android.material.button.MaterialButton btnNegative, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.viewBalance = viewBalance;
    this.layoutBillDetails = layoutBillDetails;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.progressBar = progressBar;
  }

  @Nullable
  public com.gartara.buydata_api.domain.Invoice getInvoice() {
    return mInvoice;
  }

  /**
   * The subclass stores the invoice only. It does not push the invoice into layoutBillDetails.
   */
  public abstract void setInvoice(@Nullable com.gartara.buydata_api.domain.Invoice invoice);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * The subclass changes the progress bar and the pay button at once when this is called.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root provides only layout parameters and the caller attaches the
    // view.
    return (FragmentPaymentConfirmationBinding) inflateInternal(inflater, R.layout.fragment_payment_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are applied until the view is added.
    return (FragmentPaymentConfirmationBinding) inflateInternal(inflater, R.layout.fragment_payment_confirmation, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to this type holds only for a view inflated from fragment_payment_confirmation.
   */
  public static FragmentPaymentConfirmationBinding bind(@NonNull View view) {
    return (FragmentPaymentConfirmationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_payment_confirmation);
  }
}
