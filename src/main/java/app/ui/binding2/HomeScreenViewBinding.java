/*
 * Binds the send drop-off list layout, which has no variables. The static id map gives each of
 * seven views a slot from 1 to 7, and mapBindings fills an eight-slot array with the root at 0.
 * The constructor then hands slots 1 to 7 to HomeScreenBinding in the order its constructor
 * expects. Because nothing is bound, executeBindings only clears the dirty flags; they serve
 * hasPendingBindings, which reports the rebind that invalidateAll requests.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.customview.sliderbutton.BodaSlideButton;

import app.res.ViewIds;

/**
 * Binding of the send drop-offs list. It binds no variable; its views are found by id.
 */
public class HomeScreenViewBinding extends HomeScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes the constructor casts. For example,
        // ViewIds.submitButton maps to slot 4, which is cast to Button and passed as submitButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.scrollContainer, 2);
        sViewsWithIds.put(ViewIds.itemList, 3);
        sViewsWithIds.put(ViewIds.submitButton, 4);
        sViewsWithIds.put(ViewIds.cancelButton, 5);
        sViewsWithIds.put(ViewIds.slideButton, 6);
        sViewsWithIds.put(ViewIds.loadingIndicator, 7);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeScreenViewBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeScreenViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so slot 5
        // (the cancel button) comes first and slot 1 (the toolbar) comes last.
        super(bindingComponent, root, 0, (Button) bindings[5], (RecyclerView) bindings[3],
                (ProgressBar) bindings[7], (NestedScrollView) bindings[2],
                (BodaSlideButton) bindings[6], (Button) bindings[4], (Toolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other seven views are reached through the id
        // map.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This narrows the initial all-ones flags to 0x1, so hasPendingBindings stays true until
        // the first executeBindings clears them.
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
