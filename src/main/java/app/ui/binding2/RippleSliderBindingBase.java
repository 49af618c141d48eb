/*
 * Exposes four public view handles, assigned once by the subclass constructor: a slider, an image,
 * a progress bar and a ripple background view. The three-argument inflate adds the default binding
 * component and delegates. The four-argument form inflates LayoutIds.rippleSlider through
 * inflateInternal and casts the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

public abstract class RippleSliderBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final GartaRaSlider slider;

  /**
   * The parameter order is slider, image, progress, ripple. A subclass must pass its mapped views
   * in exactly this order, because each one is stored unchanged in the field of the same name.
   */
  protected RippleSliderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GartaRaSlider slider, ImageView image, ProgressBar progress, RippleBackground ripple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.image = image;
    this.progress = progress;
    this.ripple = ripple;
  }

  @NonNull
  public static RippleSliderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RippleSliderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for LayoutIds.rippleSlider is not a
    // RippleSliderBindingBase subclass.
    return (RippleSliderBindingBase)inflateInternal(inflater, LayoutIds.rippleSlider, root, attachToRoot, component);
  }
}
