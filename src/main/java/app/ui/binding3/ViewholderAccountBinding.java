/*
 * Maps the seven views of an account row by their tags into the label, layout and button fields of
 * ActionsBinding, clears those tags and registers the binding on the root. Its one dirty bit only
 * tracks whether a bind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view. The row's text and buttons are therefore
 * set by code outside this binding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of a savings account row. It binds no variable; its views are found by tag.
 */
public class ViewholderAccountBinding extends ActionsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final MaterialCardView mboundView0;
  private long mDirtyFlags = -1L;

  public ViewholderAccountBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root card and six tagged views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewholderAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 3 are the three labels, 4 the actions layout, and 5 and 6 the primary and
    // secondary buttons; the order of these arguments must match the ActionsBinding constructor.
    super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[6],
        (LinearLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.actionsLayout.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // Zero local fields are observed, so no field change can need a rebind.
    return false;
  }

  /**
   * No variables exist, so every id is accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
