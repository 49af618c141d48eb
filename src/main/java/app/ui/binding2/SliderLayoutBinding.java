/*
 * Holds the views of a slider layout with a LinearLayout root and no bound variables. The
 * constructor maps seven slots, passes the six views found by id to SliderLayoutBindingBase and
 * keeps the root privately. executeBindings only clears the dirty flag, so callers drive the
 * slider, ripple, text, button, image and progress views directly.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

/**
 * {@link ViewDataBinding} class for interacting directly with layout.
 */
public class SliderLayoutBinding extends SliderLayoutBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SliderLayoutBinding(DataBindingComponent bindingComponent,
                               View root) {
        // The count 7 is the root at slot 0 plus the six ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SliderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor's order. Slider is 6, image 1, progress 5,
        // ripple 2, text 3 and button 4, matching the static block's ids.
        super(bindingComponent, root, 0, (GartaRaSlider) bindings[6], (ImageView) bindings[1], (ProgressBar) bindings[5], (RippleBackground) bindings[2], (TextView) bindings[3], (Button) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Any variable id is reported as set and its value is ignored, since nothing in this
        // layout is bound.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays at 1 until executeBindings runs, so hasPendingBindings reports true
            // in between.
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
        // Each id is mapped to the slot the constructor reads its view from, covering slots 1 to
        // 6. The root takes slot 0.
        sViewsWithIds.put(ViewIds.image, 1);
        sViewsWithIds.put(ViewIds.ripple, 2);
        sViewsWithIds.put(ViewIds.text, 3);
        sViewsWithIds.put(ViewIds.button, 4);
        sViewsWithIds.put(ViewIds.progress, 5);
        sViewsWithIds.put(ViewIds.slider, 6);
    }
}
