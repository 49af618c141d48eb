/*
 * Maps the dashboard layout's 26 identified views and its root ConstraintLayout into the fields of
 * DashboardBinding. The layout binds no variables or expressions, so after construction the
 * binding only tracks whether a pass is pending. Views are found by id through viewIdMap and
 * passed to the base constructor. invalidateAll then schedules one pass, which clears the flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.di6.ResourceIds;

public class DashboardBindingImpl extends DashboardBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Ids fill slots 1 to 26. Slot 0 is the root, which is why mapBindings is called with 27.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ResourceIds.header_layout, 1);
    viewIdMap.put(ResourceIds.header_button, 2);
    viewIdMap.put(ResourceIds.header_title, 3);
    viewIdMap.put(ResourceIds.subtitle_text, 4);
    viewIdMap.put(ResourceIds.summary_layout, 5);
    viewIdMap.put(ResourceIds.summary_title, 6);
    viewIdMap.put(ResourceIds.summary_subtitle, 7);
    viewIdMap.put(ResourceIds.summary_amount, 8);
    viewIdMap.put(ResourceIds.summary_caption, 9);
    viewIdMap.put(ResourceIds.detail_label, 10);
    viewIdMap.put(ResourceIds.detail_value, 11);
    viewIdMap.put(ResourceIds.total_label, 12);
    viewIdMap.put(ResourceIds.total_value, 13);
    viewIdMap.put(ResourceIds.action_card, 14);
    viewIdMap.put(ResourceIds.action_icon, 15);
    viewIdMap.put(ResourceIds.action_button, 16);
    viewIdMap.put(ResourceIds.action_secondary_button, 17);
    viewIdMap.put(ResourceIds.status_layout, 18);
    viewIdMap.put(ResourceIds.status_title, 19);
    viewIdMap.put(ResourceIds.status_text, 20);
    viewIdMap.put(ResourceIds.status_value, 21);
    viewIdMap.put(ResourceIds.status_positive_button, 22);
    viewIdMap.put(ResourceIds.status_negative_button, 23);
    viewIdMap.put(ResourceIds.bottom_button, 24);
    viewIdMap.put(ResourceIds.list_layout, 25);
    viewIdMap.put(ResourceIds.recycler_view, 26);
  }

  /**
   * -1 marks everything pending until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  /**
   * Kept only so its tag can be cleared; the root is not passed to DashboardBinding.
   */
  private final ConstraintLayout rootLayout;

  public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIdMap));
  }

  /**
   * No expressions are bound, so a pass clears the flag and writes nothing to the views.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Returns true from construction until the first executeBindings, and again after each
   * invalidateAll.
   */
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

  /**
   * localFieldCount is 0, so there is no observable field whose change could matter.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  /**
   * Reports any variable id as set and ignores the value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Arguments follow DashboardBinding's parameter order, so slots are out of sequence:
   * summary_layout (slot 5) comes first and header_layout (slot 1) is fourteenth. Each cast must
   * match the view type in the layout, or a ClassCastException is thrown.
   */
  private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[18]
        , (TextView) bindings[19]
        , (MaterialButton) bindings[24]
        , (MaterialButton) bindings[17]
        , (MaterialButton) bindings[22]
        , (MaterialButton) bindings[23]
        , (MaterialButton) bindings[16]
        , (CardView) bindings[14]
        , (ImageButton) bindings[2]
        , (ImageView) bindings[15]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[26]
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[25]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[20]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[21]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        );
    // setRootTag records this binding on the root view so the binding can be found from that view
    // later.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
