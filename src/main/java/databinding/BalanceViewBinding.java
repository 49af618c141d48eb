/*
 * Holds the views of the balance layout and the three boolean flags that drive it. The views are
 * fixed once in the constructor. Subclasses implement the three setters, and the getters only
 * return the protected fields, so a setter must write its field for the matching getter to report
 * the new value. Both inflate overloads end in inflateInternal with the core UI module's
 * boda_balance_view layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.R;

/**
 * Binding of the balance view: the balance and its pending part. checkTransaction shows the
 * check-transaction text, defaultState the pending amount, pendingShown the arrow to the pending
 * options.
 */
public abstract class BalanceViewBinding extends ViewDataBinding {
  /**
   * Final references that are set once from constructor arguments and are not checked for null.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconDownArrow;

  @NonNull
  public final TextView pendingAmount;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  /**
   * Java's default makes this false until a subclass setter writes it.
   */
  protected boolean mCheckTransaction;

  protected boolean mDefaultState;

  protected boolean mPendingShown;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields. The six views are stored exactly as passed.
   */
  protected BalanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, LinearLayout container, ImageView iconDownArrow, TextView pendingAmount,
      TextView textView2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.container = container;
    this.iconDownArrow = iconDownArrow;
    this.pendingAmount = pendingAmount;
    this.textView2 = textView2;
    this.title = title;
  }

  public abstract void setCheckTransaction(boolean checkTransaction);

  public boolean getCheckTransaction() {
    return mCheckTransaction;
  }

  public abstract void setDefaultState(boolean defaultState);

  public boolean getDefaultState() {
    return mDefaultState;
  }

  public abstract void setPendingShown(boolean pendingShown);

  public boolean getPendingShown() {
    return mPendingShown;
  }

  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the application-wide default DataBindingComponent, which stays null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates boda_balance_view and returns the binding tied to it, cast to this type.
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<BalanceViewBinding>inflateInternal(inflater, R.layout.boda_balance_view,
        root, attachToRoot, component);
  }
}
