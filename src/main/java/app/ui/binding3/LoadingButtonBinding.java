/*
 * Concrete binding for the button row layout that declares no variables. It maps ten view slots
 * into ButtonRowBinding's fields and then keeps only the dirty-flag bookkeeping that
 * ViewDataBinding expects. invalidateAll sets a single bit and requests a rebind,
 * hasPendingBindings reports that bit, and executeBindings only clears it, so this class never
 * updates a view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.di6.ResourceIds;

public class LoadingButtonBinding extends ButtonRowBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are found by these resource IDs. Slot 0 is the root, which is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.backButton, 1);
        sViewsWithIds.put(ResourceIds.errorText, 2);
        sViewsWithIds.put(ResourceIds.divider, 3);
        sViewsWithIds.put(ResourceIds.titleText, 4);
        sViewsWithIds.put(ResourceIds.subtitleText, 5);
        sViewsWithIds.put(ResourceIds.progressBar, 6);
        sViewsWithIds.put(ResourceIds.buttonContainer, 7);
        sViewsWithIds.put(ResourceIds.confirmButton, 8);
        sViewsWithIds.put(ResourceIds.closeButton, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoadingButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoadingButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, registered under buttonContainer, becomes the container field; slot 9 becomes
        // closeButton and slot 8 confirmButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root tag lets the binding be found from its view. invalidateAll then marks the first
        // pass as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Accepts every variable ID and ignores the value, reporting success although nothing
            // is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, after which hasPendingBindings returns false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
