/*
 * Maps a transaction row's root, title and amount views by tag, clears those tags and registers
 * itself on the root. setTransaction stores the value and notifies observers of BR2.transaction,
 * but it sets no dirty bit and requests no rebind. executeBindings only clears the pending flag,
 * so storing a transaction never changes the views by itself.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di6.BR2;
import savings.Transaction2;

/**
 * Binding of a savings transaction row. The transaction is held for the row's holder, which
 * writes the title and amount itself.
 */
public class ViewholderTransactionItemBinding extends TransactionItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ViewholderTransactionItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewholderTransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes amount first, so slot 2 goes to amount and slot 1 to title.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.amount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTransaction(Transaction2 transaction) {
    this.transaction = transaction;
    notifyPropertyChanged(BR2.transaction);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, telling the caller this binding did not take the variable; a
    // value that is not a Transaction2 under this id fails the cast.
    if (BR2.transaction == variableId) {
      setTransaction((Transaction2) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
