/*
 * Binds a layout of five id-mapped views and one variable, badgeCount. The static map gives
 * avatar, helperText, errorText, progressBar and submitButton slots 1 to 5, and mapBindings fills
 * six slots with the root at 0. The constructor passes slots 1 to 5 to TextCardBinding as an
 * image, two texts, a progress bar and a text. setBadgeCount stores the count and notifies
 * observers but sets no dirty bit and requests no rebind. executeBindings writes nothing, so the
 * flags only reflect invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ViewIds;

/**
 * Binding of the sheet that confirms an uncompleted send trip: a close image, three text actions
 * and a progress bar, found by id. The badge count is held for the layout; no view shows it.
 */
public class ProgressButtonBinding extends TextCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts in the constructor. For example, submitButton in slot 5
        // becomes the last, TextView, argument.
        sViewsWithIds.put(ViewIds.avatar, 1);
        sViewsWithIds.put(ViewIds.helperText, 2);
        sViewsWithIds.put(ViewIds.errorText, 3);
        sViewsWithIds.put(ViewIds.progressBar, 4);
        sViewsWithIds.put(ViewIds.submitButton, 5);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ProgressButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (ProgressBar) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {
        // badgeCount is an inherited field, and null is stored as given.
        this.badgeCount = badgeCount;
        notifyPropertyChanged(BindingVariables.badgeCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.badgeCount == variableId) {
            // The cast throws ClassCastException if a non-Integer value arrives under this id.
            setBadgeCount((Integer) variable);
            return true;
        }
        // Any other variable id is rejected with false.
        return false;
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
            // Together with the empty executeBindings, this 0x1 is the only state the flags ever
            // carry apart from their initial value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
