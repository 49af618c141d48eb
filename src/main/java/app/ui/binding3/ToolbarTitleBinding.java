/*
 * Concrete toolbar binding that writes the title into the MaterialToolbar and chooses between two
 * navigation icon drawables from the navigationVisible flag. The constructor takes an array of
 * root views, keeps roots[0] as the binding's root and reads the toolbar from slot 0. Each setter
 * sets its own dirty bit and schedules a rebind. executeBindings copies and clears the bits under
 * the lock, then updates only the icon, only the title, or both.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarTitleBinding extends ToolbarBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idsToViews;

    static {
        includes = null;
        // There are no includes and no id map; the single slot, the toolbar, is found through its
        // binding tag.
        idsToViews = null;
    }

    public ToolbarTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, includes, idsToViews));
    }
    private ToolbarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks the full rebind. Both masks 0x6 and 0x5 contain it, so the
                // first pass sets both the icon and the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.di6.BR2.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (app.di6.BR2.navigationVisible == variableId) {
            setNavigationVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.di6.BR2.title);
        super.requestRebind();
    }
    @Override
    public void setNavigationVisible(@Nullable java.lang.Boolean navigationVisible) {
        this.navigationVisible = navigationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.di6.BR2.navigationVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
        Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean navigationVisible = this.navigationVisible;
        android.graphics.drawable.Drawable navigationIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox maps null to false, so an unset flag picks the default icon. Example:
                // after setNavigationVisible(TRUE) alone, bit 1 is set and 0x2 & 0x6 is nonzero,
                // so the active drawable is loaded with the toolbar's context and set. Since 0x2 &
                // 0x5 is zero, the title is left untouched.
                boolean navigationVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(navigationVisible);
            if((dirtyFlags & 0x6L) != 0) {
                if(navigationVisibleValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                navigationIcon = ((navigationVisibleValue) ? (app.resources.ContextDrawables.getDrawable(toolbar.getContext(), app.di6.Drawables.navigation_icon_active)) : (app.resources.ContextDrawables.getDrawable(toolbar.getContext(), app.di6.Drawables.navigation_icon_default)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setNavigationIcon(navigationIcon);
        }
        // Mask 0x5 is bit 0 or bit 2, so the title is rewritten only after setTitle or a full
        // rebind. A null title is passed through to the toolbar.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setTitle(title);
        }
    }
    // Bit 0: title changed, bit 1: navigationVisible changed, bit 2: full rebind pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
