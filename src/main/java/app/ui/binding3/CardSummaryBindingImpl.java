/*
 * Binds a card layout with nine text views and no variables or binding expressions. The
 * constructor only maps views into ButtonsBinding's fields, invalidateAll schedules a pass, and
 * each pass just clears the dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.di6.ResourceIds;

public class CardSummaryBindingImpl extends ButtonsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 1 to 9 are located by view id. Slot 0 is the root card, so mapBindings is given 10
   * slots.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ResourceIds.summary_title, 1);
    viewIdMap.put(ResourceIds.summary_label, 2);
    viewIdMap.put(ResourceIds.summary_value, 3);
    viewIdMap.put(ResourceIds.extra_label, 4);
    viewIdMap.put(ResourceIds.extra_value, 5);
    viewIdMap.put(ResourceIds.detail_label, 6);
    viewIdMap.put(ResourceIds.detail_value, 7);
    viewIdMap.put(ResourceIds.total_label, 8);
    viewIdMap.put(ResourceIds.total_value, 9);
  }

  /**
   * All ones until the constructor's invalidateAll replaces it with 0x1; executeBindings resets it
   * to 0.
   */
  private long dirtyFlags = -1L;

  public CardSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }

  /**
   * There are no expressions, so a pass only clears the flag and hasPendingBindings turns false.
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
   * Ignores variableId and variable and returns true for every id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * localFieldCount 0 means nothing is observed. The arguments follow the ButtonsBinding
   * constructor's order rather than slot order.
   */
  private CardSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // The root card is slot 0 and also the cardView field, so its tag is cleared through that
    // field.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
