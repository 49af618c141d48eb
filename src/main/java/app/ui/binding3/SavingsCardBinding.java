/*
 * Concrete CardContainerBinding for the savings card. On a full rebind it makes the included
 * toolbar's navigation visible and gives the toolbar a one-space title. The constructor fills four
 * slots (the root linear layout, the toolbar binding in slot 1, the card and the text view), then
 * registers the toolbar binding and schedules the first rebind. There are no variables, so
 * invalidateAll is the only path to the toolbar setters. Toolbar changes only set bit 0 and are
 * applied by executeBindingsOn.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class SavingsCardBinding extends CardContainerBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idsToViews;

    static {
        includes = new IncludedLayouts(4);
        // Index 0 means the include is a direct child of the root layout; its binding goes to slot
        // 1.
        includes.setIncludes(0, 
            new String[] {"item_savings_toolbar"},
            new int[] {1},
            new int[] {app.di6.LayoutIds.item_savings_toolbar});
        idsToViews = new SparseIntArray();
        idsToViews.put(app.di6.ResourceIds.savings_card, 2);
        idsToViews.put(app.di6.ResourceIds.savings_text, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SavingsCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, idsToViews));
    }
    private SavingsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Uses the toolbar field that the super constructor assigned. After this call, the
        // toolbar's rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and every id returns true.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
        Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSavingsToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSavingsToolbarChanged(ToolbarBinding savingsToolbar, int fieldId) {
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
            this.toolbar.setNavigationVisible(java.lang.Boolean.TRUE);
            // The title is a one-character string holding a space, which ToolbarTitleBinding
            // passes to MaterialToolbar.setTitle on its next pass.
            this.toolbar.setTitle(" ");
        }
        // Runs right after the toolbar setters, so the icon and title are applied in this same
        // pass.
        executeBindingsOn(toolbar);
    }
    // Bit 0: included toolbar changed, bit 1: full rebind pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
