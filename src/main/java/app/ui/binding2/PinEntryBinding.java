/*
 * Binds the six-digit entry layout, which has no variables. A static id map gives digit1 through
 * digit6 slots 1 to 6, and mapBindings fills a seven-slot array with the root at slot 0. The
 * constructor passes the six EditTexts to OtpInputBinding in digit order. The dirty flags only
 * track whether a rebind is pending; executeBindings has nothing to write and just clears them.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * Binding of the six-digit PIN entry. It binds no variable; the digits are found by id.
 */
public class PinEntryBinding extends OtpInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each digit's slot equals its number, so the constructor can pass bindings[1] through
        // bindings[6] straight through in order.
        sViewsWithIds.put(ViewIds.digit1, 1);
        sViewsWithIds.put(ViewIds.digit2, 2);
        sViewsWithIds.put(ViewIds.digit3, 3);
        sViewsWithIds.put(ViewIds.digit4, 4);
        sViewsWithIds.put(ViewIds.digit5, 5);
        sViewsWithIds.put(ViewIds.digit6, 6);
    }
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PinEntryBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six digits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PinEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2],
                (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[5],
                (EditText) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it is held; the digits are reached through the id map.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which is enough because no variable bit exists; any
            // pending state collapses to 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so every id is accepted and ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
