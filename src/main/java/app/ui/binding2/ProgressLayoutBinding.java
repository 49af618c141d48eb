/*
 * Holds the views of a layout with a LinearLayout root, a status image and a progress bar, and no
 * bound variables. The constructor maps three slots and passes the progress bar and image to
 * ImageLoadingBinding. executeBindings only clears the dirty flag, so callers drive both views
 * directly.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ProgressLayoutBinding extends ImageLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ProgressLayoutBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // The count 3 is the root at slot 0 plus the two ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar from slot 2 is passed before the image from slot 1, following the super
        // constructor's parameter order.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set and its value is ignored, since the layout binds no
        // variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays at 1 until the next executeBindings, and hasPendingBindings returns
            // true until then.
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
        // statusImage fills slot 1 and progress fills slot 2, and these are the indices the
        // constructor reads.
        sViewsWithIds.put(ViewIds.statusImage, 1);
        sViewsWithIds.put(ViewIds.progress, 2);
    }
}
