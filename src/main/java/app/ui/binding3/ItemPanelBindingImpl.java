/*
 * Concrete binding for the item panel layout. Seven view IDs map to slots 1 to 7 of the array that
 * ViewDataBinding.mapBindings fills, slot 0 holds the root ConstraintLayout, and the constructor
 * casts each slot into the ItemPanelBinding fields. No variables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di6.ResourceIds;
import shared.ToolbarBinding;

public class ItemPanelBindingImpl extends ItemPanelBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.toolbar, 1);
        viewsWithIds.put(ResourceIds.panel_icon, 2);
        viewsWithIds.put(ResourceIds.panel_subtitle, 3);
        viewsWithIds.put(ResourceIds.panel_close_icon, 4);
        viewsWithIds.put(ResourceIds.panel_badge, 5);
        viewsWithIds.put(ResourceIds.panel_title, 6);
        viewsWithIds.put(ResourceIds.panel_action_button, 7);
    }

    /**
     * Kept here because ItemPanelBinding exposes no root field. Its only use is clearing the
     * root's tag.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ItemPanelBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root plus seven mapped IDs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private ItemPanelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The toolbar slot holds a plain View, so it is wrapped with ToolbarBinding.bind. If the
        // toolbar is missing, toolbarBinding is null instead of an exception being thrown.
        super(bindingComponent, view, 0, (ImageView) bindings[2], bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (Button) bindings[7], (TextView) bindings[6], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view; setRootTag then attaches this
        // binding to that view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
