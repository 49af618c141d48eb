/*
 * Concrete binding for the savings screen. It maps the layout's views into
 * SavingsScreenBindingBase and keeps the included toolbar as a child binding whose title it sets.
 * The root view is slot 0 and includes the toolbar at slot 1; seven other views are located by ID
 * in slots 2 to 8. mDirtyFlags uses bit 1 for a toolbar change reported through onFieldChange and
 * bit 2 for a full invalidate. executeBindings takes and clears them under the lock, sets the
 * title only for bit 2, then always runs the toolbar's own bindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.di6.BR;
import app.di6.DefaultValues;
import app.di6.LayoutIds;
import app.di6.ResourceIds;

import com.google.android.material.button.MaterialButton;

public class SavingsScreenBinding extends SavingsScreenBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"item_savings_toolbar"}, new int[]{1}, new int[]{LayoutIds.item_savings_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.savings_image, 2);
        viewsWithIds.put(ResourceIds.title, 3);
        viewsWithIds.put(ResourceIds.savings_description, 4);
        viewsWithIds.put(ResourceIds.savings_divider, 5);
        viewsWithIds.put(ResourceIds.savings_details, 6);
        viewsWithIds.put(ResourceIds.savings_button, 7);
        viewsWithIds.put(ResourceIds.savings_progress, 8);
    }

    private final LinearLayout containerLayout;
    private long mDirtyFlags;

    public SavingsScreenBinding(DataBindingComponent bindingComponent, View view) {
        // 9 slots: the root, the toolbar and the seven mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    private SavingsScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding.
        super(bindingComponent, view, 1, (MaterialButton) bindings[7], (View) bindings[5], (ImageView) bindings[2], (ProgressBar) bindings[8], (ToolbarBinding) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Registers the toolbar as a contained binding, so it is tied to this binding as its
        // container.
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Also invalidates the toolbar, so its own bindings rerun on the next pass.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout binds no variables, so every ID is reported as handled and the value is
        // ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return setToolbarChanged((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean setToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only BR.all sets bit 1. Other field IDs return false.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the title is set after creation and after full
        // invalidates. Bit 1 alone only reruns the toolbar's bindings.
        if ((2 & dirtyFlags) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(DefaultValues.savings_screen_title));
        }
        executeBindingsOn(this.toolbarBinding);
    }
}
