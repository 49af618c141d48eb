/*
 * Concrete ItemHeaderBinding for a savings row whose layout has no binding expressions. The
 * constructor gathers six slots: the root plus an image, an icon, a title, a subtitle and a button
 * found through the id map. It passes the five views to the base class and schedules a rebind that
 * only clears the dirty flags.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SavingsRowBinding extends ItemHeaderBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idsToViews;

    static {
        includes = null;
        idsToViews = new SparseIntArray();
        idsToViews.put(app.di6.ResourceIds.header_image, 1);
        idsToViews.put(app.di6.ResourceIds.header_icon, 2);
        idsToViews.put(app.di6.ResourceIds.header_title, 3);
        idsToViews.put(app.di6.ResourceIds.header_subtitle, 4);
        idsToViews.put(app.di6.ResourceIds.header_button, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SavingsRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, idsToViews));
    }
    private SavingsRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in slot order 2, 4, 3, 1, 5, so the header icon view is passed first and
        // the header image fourth. Reordering these casts would hand a view to the wrong
        // base-class field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. hasPendingBindings stays true until the scheduled pass
                // clears it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
        Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags to zero, which ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Bit 0: full rebind pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
