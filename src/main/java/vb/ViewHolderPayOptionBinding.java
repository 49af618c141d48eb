/*
 * Exposes the pay option card and its amount and label views as fields. The layout binds no
 * variables, so executeBindings only clears the dirty bit and never writes to these views.
 * hasPendingBindings is true from construction until the first pass clears the bit that
 * invalidateAll set.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the view_holder_pay_option layout, which the bills_payments mapper lists: a pay option card with its amount and label.
 */
public class ViewHolderPayOptionBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * mapBindings slots: the root at 0, the card at 1, the amount at 2 and the label at 3, so the
   * size passed below is 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.amountText, 2);
    sViewsWithIds.put(R.id.labelText, 3);
  }

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView labelText;

  /**
   * Only bit 0x1 is ever set, by invalidateAll, which replaces the -1 in the constructor.
   */
  private long mDirtyFlags = -1;

  public ViewHolderPayOptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewHolderPayOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.card = (CardView) bindings[1];
    this.amountText = (TextView) bindings[2];
    this.labelText = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests a first pass even though nothing is bound, so the pending state clears once that
    // pass runs.
    invalidateAll();
  }

  @NonNull
  public static ViewHolderPayOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPayOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewHolderPayOptionBinding) inflateInternal(inflater, R.layout.view_holder_pay_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // There is no variable to write, so the pass ends after taking and clearing the bits.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, as no variable needs its own.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Variables are set through their setters; ids given here are accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
