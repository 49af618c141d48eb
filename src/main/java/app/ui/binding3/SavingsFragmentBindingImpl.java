/*
 * Binds a savings layout that includes item_savings_toolbar as a nested ToolbarBinding. The
 * included binding is mapped into slot 1, registered as a contained binding and handled as local
 * field 0. Each pass applies constant toolbar settings only after a full invalidation, then runs
 * the toolbar's own pending bindings. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the toolbar.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import app.di6.BR2;
import app.di6.LayoutIds;
import app.di6.ResourceIds;

public class SavingsFragmentBindingImpl extends ItemSavingsBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIdMap;
  static {
    // Sized for all 6 slots. The include sits in the root (slot 0), and its binding is stored at
    // slot 1.
    includes = new ViewDataBinding.IncludedLayouts(6);
    includes.setIncludes(0, new String[] {"item_savings_toolbar"}, new int[] {1}, new int[] {LayoutIds.item_savings_toolbar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ResourceIds.savings_card, 2);
    viewIdMap.put(ResourceIds.subtitle_text, 3);
    viewIdMap.put(ResourceIds.icon, 4);
    viewIdMap.put(ResourceIds.title_text, 5);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public SavingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  /**
   * Only a change reported as BR2._all marks bit 0x1 and returns true; other field ids from the
   * toolbar return false.
   */
  private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0x2 comes only from invalidateAll, so the constant navigation and title values are
    // written once per full invalidation, not on each toolbar change.
    if ((dirtyFlags & 0x2L) != 0) {

      toolbar.setNavigationVisible((Boolean) true);
      toolbar.setTitle((String) " ");
    }
    // Runs on every pass, so the nested toolbar flushes its own dirty state in the same pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The outer flag may be clear while the toolbar still has work, so both are checked.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // Invalidates the toolbar too, so its own expressions are rebound when executeBindingsOn runs
    // it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so the nested binding uses the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private SavingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves local field 0 for the toolbar binding that onFieldChange routes
    // to onToolbarChanged.
    super(bindingComponent, root, 1
        , (MaterialCardView) bindings[2]
        , (ImageView) bindings[4]
        , (ToolbarBinding) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Marks toolbar as contained in this binding before the first invalidateAll.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

}
