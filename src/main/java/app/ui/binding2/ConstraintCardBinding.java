/*
 * Holds the views of a detail card that has a constraint layout root and no bound variables. The
 * constructor maps eight slots, hands seven views found by id to DetailCardBindingBase and keeps
 * the root privately. executeBindings only clears the dirty flag, so callers set the card's
 * content through the public view fields.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.ViewIds;

/**
 * {@link ViewDataBinding} class for interacting directly with layout.
 */
public class ConstraintCardBinding extends DetailCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ConstraintCardBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // The count 8 is the root at slot 0 plus the seven ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor's order, not the slot order. Caption is 7,
        // icon 1, actionButton 6, badge 3, subtitle 5, title 4 and divider 2. These match the ids
        // in the static block.
        super(bindingComponent, root, 0, (TextView) bindings[7], (ImageView) bindings[1], (MaterialButton) bindings[6], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set and its value is ignored, since this layout declares
        // no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays at 1 until executeBindings zeroes it, and hasPendingBindings reports
            // true during that time.
            mDirtyFlags = 1 ;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to the binding slot that mapBindings fills with the view carrying it.
        // Slots 1 to 7 are covered here, and the root takes slot 0.
        sViewsWithIds.put(ViewIds.icon, 1);
        sViewsWithIds.put(ViewIds.divider, 2);
        sViewsWithIds.put(ViewIds.badge, 3);
        sViewsWithIds.put(ViewIds.title, 4);
        sViewsWithIds.put(ViewIds.subtitle, 5);
        sViewsWithIds.put(ViewIds.actionButton, 6);
        sViewsWithIds.put(ViewIds.caption, 7);
    }
}
