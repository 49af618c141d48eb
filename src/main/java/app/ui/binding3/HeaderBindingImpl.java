/*
 * Concrete binding for the header layout. The static table maps five view IDs to slots of the
 * array that ViewDataBinding.mapBindings fills, and the constructor casts each slot into the
 * matching HeaderBinding field. No variables are bound, so the dirty-flag cycle only records that
 * a rebind was requested: invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di6.ResourceIds;

public class HeaderBindingImpl extends HeaderBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // There are no included layouts. Slot 0 is left for the root view, which is why the ID
        // slots start at 1.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.close_button, 1);
        viewsWithIds.put(ResourceIds.header_description, 2);
        viewsWithIds.put(ResourceIds.header_divider, 3);
        viewsWithIds.put(ResourceIds.header_subtitle, 4);
        viewsWithIds.put(ResourceIds.header_title, 5);
    }

    private long mDirtyFlags;

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is the slot count: the root at slot 0 plus the five mapped IDs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[5], (TextView) bindings[4], (ImageButton) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[3]);
        // -1 marks everything dirty until invalidateAll below replaces it with 1 and schedules a
        // rebind.
        this.mDirtyFlags = -1;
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
        // Accepts any variable ID and ignores the value, since this layout declares no variables.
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
