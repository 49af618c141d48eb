/*
 * Abstract binding for a layout with an image, a progress bar, a ripple background and two
 * sliders, each exposed as a public final field. The static inflate methods inflate the layout
 * through ViewDataBinding.inflateInternal and cast the result to this type. The binding has no
 * variables or setters.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

public abstract class RippleSliderBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RippleBackground rippleBackground;
    public final com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider sliderLeft;
    public final com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider sliderRight;

    /**
     * Subclasses pass views in this order: image, left slider, right slider, progress, ripple. The
     * first slider parameter is stored as sliderLeft and slider3 as sliderRight.
     */
    protected RippleSliderBinding(Object _bindingComponent, View root, int localFieldCount
        , ImageView image
        , GartaRaSlider slider
        , GartaRaSlider slider3
        , ProgressBar progress
        , RippleBackground ripple
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = image;
        this.sliderLeft = slider;
        this.sliderRight = slider3;
        this.progressBar = progress;
        this.rippleBackground = ripple;
    }


    @NonNull
    public static RippleSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app registers one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RippleSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
        , Object component) {
        // The cast holds only if the fragment_sos_request layout's binding class extends
        // RippleSliderBinding.
        return ((RippleSliderBinding)inflateInternal(inflater,LayoutIds.fragment_sos_request,root,attachToRoot,component));
    }
}
