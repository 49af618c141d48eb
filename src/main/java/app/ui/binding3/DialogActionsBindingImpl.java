/*
 * Fills the six view fields of DialogActionsBinding from the inflated dialog_actions hierarchy and
 * keeps only a dirty flag, because the layout has no variables or expressions. Views are looked up
 * by id and passed to the base constructor, then the root is tagged with this binding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di6.ResourceIds;

public class DialogActionsBindingImpl extends DialogActionsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Six ids in slots 1 to 6, plus root slot 0, give mapBindings its count of 7.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ResourceIds.close_button, 1);
    viewIdMap.put(ResourceIds.dialog_title, 2);
    viewIdMap.put(ResourceIds.divider, 3);
    viewIdMap.put(ResourceIds.message_text, 4);
    viewIdMap.put(ResourceIds.negative_button, 5);
    viewIdMap.put(ResourceIds.positive_button, 6);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public DialogActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }

  /**
   * There is nothing to bind, so a pass only clears the pending flag.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  /**
   * Reports any variable id as set without storing it.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private DialogActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow DialogActionsBinding's order: titleText is slot 2, positiveButton is slot 6
    // and negativeButton is slot 5.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageButton) bindings[1]
        , (TextView) bindings[4]
        , (Button) bindings[6]
        , (View) bindings[3]
        , (Button) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the single pass that clears it.
    invalidateAll();
  }

}
