/*
 * Concrete binding for the savings list. It maps the layout's views into SavingsListBinding,
 * treats the included toolbar as an observed child binding, and turns the enabled value into view
 * visibility. mDirtyFlags records what changed: bit 1 for a toolbar change, bit 2 for a new
 * enabled value and bit 4 for a full invalidate. Setters set bits under the lock and request a
 * rebind. executeBindings takes and clears the bits in one step, updates the views, then always
 * runs the toolbar's pending bindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.di6.BR;
import app.di6.DefaultValues;
import app.di6.LayoutIds;
import app.di6.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class SavingsListBindingImpl extends SavingsListBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // 8 slots: root 0, card 1, list 2, progress bar 3, the included toolbar 4 inside the card,
        // and the three ID-mapped views 5 to 7.
        includes = new IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"item_savings_toolbar"}, new int[]{4}, new int[]{LayoutIds.item_savings_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.save_button, 5);
        viewsWithIds.put(ResourceIds.list_title, 6);
        viewsWithIds.put(ResourceIds.empty_text, 7);
    }

    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private long mDirtyFlags;

    public SavingsListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private SavingsListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding, whose changes arrive
        // through onFieldChange.
        super(bindingComponent, view, 1, (MaterialButton) bindings[5], (MaterialCardView) bindings[1], (RecyclerView) bindings[2], (ToolbarBinding) bindings[4], (TextView) bindings[6], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.itemsList.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidates the toolbar too, so a full rebind also reruns its bindings.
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
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the enabled variable is accepted. Any other ID returns false to signal that it does
        // not apply here.
        if (BR.enabled != variableId) {
            return false;
        }
        setEnabled((Boolean) variable);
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
        // Only the BR.all notification sets bit 1. Notifications for a specific field return
        // false.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        int invisibleCount = 0;
        int goneCount3 = 0;
        long dirtyFlags2 = dirtyFlags & 6;
        if (dirtyFlags2 != 0) {
            // safeUnbox turns null into false, so an unset enabled behaves like false.
            boolean value = safeUnbox(enabled);
            if (dirtyFlags2 != 0) {
                if (value) {
                    dirtyFlags |= 16;
                    invisibleCount = 64;
                } else {
                    dirtyFlags |= 8;
                    invisibleCount = 32;
                }
                dirtyFlags |= (long) invisibleCount;
            }
            // While the flag is set the progress bar is shown in place of the list.
            goneCount3 = value ? 8 : 0;
            // With enabled true, the list gets 8 (View.GONE) and the progress bar gets 0
            // (View.VISIBLE). With false or null, the list gets 0 and the progress bar gets 8.
            invisibleCount = value ? 0 : 8;
        }
        // Tests bit 2 or bit 4, so a full invalidate also applies the current visibility.
        if ((dirtyFlags & 6) != 0) {
            this.progressBar.setVisibility(invisibleCount);
            this.itemsList.setVisibility(goneCount3);
        }
        // Bit 4 is set only by invalidateAll. The toolbar title and navigation are therefore
        // pushed after creation or a full invalidate, not on every enabled change.
        if ((dirtyFlags & 4) != 0) {
            this.toolbarBinding.setNavigationVisible(Boolean.valueOf(true));
            this.toolbarBinding.setTitle(getRoot().getResources().getString(DefaultValues.savings_list_title));
        }
        // Runs even when no bit of this binding is set, so toolbar changes (bit 1) are applied
        // through the toolbar's own bindings.
        executeBindingsOn(this.toolbarBinding);
    }
}
