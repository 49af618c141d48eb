/*
 * Gives typed access to the title, message and two buttons of the insufficient-balance sheet
 * layout. It declares no binding variables, so callers work only with the public view fields. The
 * inflate and bind methods use the data binding library's default component and cast the result to
 * this type. FragmentInsufficientWalletBalanceDialogBindingImpl finds the views by id.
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
 * Base binding of the fragment_insufficient_wallet_balance_dialog layout. The sheet shown when the wallet balance is below the invoice amount.
 */
public abstract class FragmentInsufficientWalletBalanceDialogBinding extends ViewDataBinding {
  /**
   * Title text view, set by callers. The binding itself never writes to it.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvMessage;

  /**
   * Button fields are exposed for the caller to attach click handlers. This class registers none.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnTopUp;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnClose;

  /**
   * No toolbar is included in this layout, so all four fields are plain views.
   */
  protected FragmentInsufficientWalletBalanceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textview.MaterialTextView tvTitle, com.google.android.material.textview.MaterialTextView tvMessage, com.google.android.material.button.MaterialButton btnTopUp, com.google.android.material.button.MaterialButton btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnTopUp = btnTopUp;
    this.btnClose = btnClose;
  }

  @NonNull
  public static FragmentInsufficientWalletBalanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the caller adds the view.
    return (FragmentInsufficientWalletBalanceDialogBinding) inflateInternal(inflater, R.layout.fragment_insufficient_wallet_balance_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInsufficientWalletBalanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits a sheet whose container attaches the view itself.
    return (FragmentInsufficientWalletBalanceDialogBinding) inflateInternal(inflater, R.layout.fragment_insufficient_wallet_balance_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from this layout.
   */
  public static FragmentInsufficientWalletBalanceDialogBinding bind(@NonNull View view) {
    return (FragmentInsufficientWalletBalanceDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_insufficient_wallet_balance_dialog);
  }
}
