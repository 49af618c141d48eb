/*
 * Concrete card list binding with no variables of its own. On a full rebind it makes the included
 * toolbar's navigation visible and sets the toolbar title from a string resource. The constructor
 * maps five slots, with the toolbar binding in slot 2 and the recycler in slot 4, registers the
 * toolbar as a contained binding and requests the first rebind. Invalidation, pending-binding
 * checks and the lifecycle owner are passed on to the toolbar binding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class RecyclerCardBinding extends CardListBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idsToViews;

    static {
        includes = new IncludedLayouts(5);
        // The toolbar include lives inside slot 1, the card view, not directly inside the root.
        includes.setIncludes(1, 
            new String[] {"item_savings_toolbar"},
            new int[] {2},
            new int[] {app.di6.LayoutIds.item_savings_toolbar});
        idsToViews = new SparseIntArray();
        idsToViews.put(app.di6.ResourceIds.list_title, 3);
        idsToViews.put(app.di6.ResourceIds.list_recycler, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, idsToViews));
    }
    private RecyclerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings tests, so only invalidateAll makes the
                // toolbar setters run again.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the value is ignored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
        Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        // A toolbar change sets bit 0, which executeBindings never tests. The toolbar's own
        // changes are applied through executeBindingsOn.
        if (fieldId == app.di6.BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These setters only mark the toolbar binding dirty and schedule it. The
            // executeBindingsOn call below applies them in this same pass.
            this.toolbarInclude.setNavigationVisible(java.lang.Boolean.TRUE);
            // The title string is resolved through the root view's Resources, so it follows that
            // view's current configuration.
            this.toolbarInclude.setTitle(getRoot().getResources().getString(app.di6.DefaultValues.toolbar_title));
        }
        executeBindingsOn(toolbarInclude);
    }
    // Bit 0: included toolbar changed, bit 1: full rebind pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
