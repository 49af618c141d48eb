/*
 * Concrete binding for the content layout that locates its views by id and tracks whether a rebind
 * is pending. A static table maps each view id to a slot in the array that mapBindings fills, and
 * the constructor unpacks those slots into the base-class fields. The dirty flag goes from set to
 * clear through invalidateAll, requestRebind and executeBindings. No variables or observed fields
 * are bound, so executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.IdRes;

public class ContentBindingImpl extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.iconView, 1);
        sViewsWithIds.put(IdRes.messageView, 2);
        sViewsWithIds.put(IdRes.titleView, 3);
        sViewsWithIds.put(IdRes.negativeButton, 4);
        sViewsWithIds.put(IdRes.positiveButton, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from sViewsWithIds, for example titleView's id maps to 3 so bindings[3]
        // becomes titleView. The argument order follows the base constructor's parameters, not the
        // slot numbers.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view so
        // the binding can be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0 marks the layout as dirty; requestRebind then schedules
            // executeBindings, which resets the flag to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings. The lock matches the writes
            // in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
