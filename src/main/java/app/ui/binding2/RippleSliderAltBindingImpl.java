/*
 * Concrete binding for a LinearLayout root holding an image, a ripple background, a progress bar
 * and two sliders, with no bound variables. Construction maps the five id-tagged views into a
 * six-slot array, passes them to RippleSliderBinding and marks the binding dirty. executeBindings
 * then only clears the dirty mark.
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
import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

public class RippleSliderAltBindingImpl extends RippleSliderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array from mapBindings, where slot 0 is the root. ViewIds.slider goes
     * to slot 5 and ViewIds.sliderRight to slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.altImage, 1);
        sViewsWithIds.put(ViewIds.ripple, 2);
        sViewsWithIds.put(ViewIds.progress, 3);
        sViewsWithIds.put(ViewIds.sliderRight, 4);
        sViewsWithIds.put(ViewIds.slider, 5);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll in the
     * constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RippleSliderAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RippleSliderAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows RippleSliderBinding's parameter order. Slot 5 (ViewIds.slider) becomes
        // sliderLeft and slot 4 (ViewIds.sliderRight) becomes sliderRight.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (GartaRaSlider) bindings[5]
                , (GartaRaSlider) bindings[4]
                , (ProgressBar) bindings[3]
                , (RippleBackground) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // executeBindings resets the flag to 0, so after the requested rebind hasPendingBindings
        // returns false.
        requestRebind();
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
        // Accepts every id and stores nothing, since this binding has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
