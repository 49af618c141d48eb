/*
 * Holds a transaction row's two text views and the transaction bound to it. A subclass stores the
 * views through the constructor and implements setTransaction, while getTransaction returns the
 * stored value, which is null until one is set.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import savings.Transaction2;

/**
 * Base for a savings transaction row: the title and amount lines and the bound transaction.
 */
public abstract class TransactionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView title;

  @Bindable
  protected Transaction2 transaction;

  protected TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.title = title;
  }

  /**
   * Implementations must write the transaction field, since getTransaction reads it.
   */
  public abstract void setTransaction(@Nullable Transaction2 transaction);

  @Nullable
  public Transaction2 getTransaction() {
    return transaction;
  }
}
