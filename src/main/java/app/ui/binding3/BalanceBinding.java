/*
 * Abstract view holder for the balance screen. It keeps references to the balance view, confirm
 * and cancel buttons, a progress bar and two labels, plus two nested bindings for included layouts
 * and a bindable loading flag. The static inflate methods build the tree from the balance layout
 * id and return the concrete binding. setLoading is left to that subclass, while getLoading just
 * returns the stored value.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.presentation.views.BalanceView;

public abstract class BalanceBinding extends ViewDataBinding {
  /**
   * This is a nested binding object rather than a view. Each included layout has its own binding
   * with its own views and variables.
   */
  @NonNull
  public final ButtonsBinding buttonsInclude;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardContainerBinding headerInclude;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView balanceLabel;

  /**
   * Boxed so it can be null. getLoading returns null until a subclass stores a value here.
   */
  @Bindable
  protected Boolean loading;

  protected BalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonsBinding buttonsInclude, BalanceView balanceView, Button confirmButton,
      Button cancelButton, ProgressBar progressBar, CardContainerBinding headerInclude,
      TextView amountLabel, TextView balanceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsInclude = buttonsInclude;
    this.balanceView = balanceView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.headerInclude = headerInclude;
    this.amountLabel = amountLabel;
    this.balanceLabel = balanceLabel;
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BalanceBinding>inflateInternal(inflater, app.di6.LayoutIds.balance, root, attachToRoot, component);
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return loading;
  }
}
