/*
 * Exposes six public view handles for the slider layout, assigned once by the subclass
 * constructor. They cover the same slider, image, progress and ripple views as
 * RippleSliderBindingBase, plus a text view and a button. The three-argument inflate adds the
 * default binding component and delegates. The four-argument form inflates LayoutIds.sliderLayout
 * and casts the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

public abstract class SliderLayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final GartaRaSlider slider;

  @NonNull
  public final TextView text;

  /**
   * The parameter order is slider, image, progress, ripple, text, button. SliderLayoutBinding
   * passes slots 6, 1, 5, 2, 3 and 4 in this order.
   */
  protected SliderLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GartaRaSlider slider, ImageView image, ProgressBar progress, RippleBackground ripple,
      TextView text, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.image = image;
    this.progress = progress;
    this.ripple = ripple;
    this.text = text;
    this.button = button;
  }

  @NonNull
  public static SliderLayoutBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SliderLayoutBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for LayoutIds.sliderLayout is not a
    // SliderLayoutBindingBase subclass.
    return (SliderLayoutBindingBase)inflateInternal(inflater, LayoutIds.sliderLayout, root, attachToRoot, component);
  }
}
