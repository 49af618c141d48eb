/*
 * Abstract data-binding class for the slider layout, which holds a fade view, a label and a thumb
 * image. The view references are fixed at construction. The five bound variables are written only
 * through abstract setters, so a concrete subclass supplies the binding logic. The getters only
 * return the protected fields that such a subclass writes. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with the gartara_slider_view layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.R;

import app.swipe.SwipeDirection;

/**
 * Binding of the slider: a track with its label, a fading overlay and the thumb that is dragged.
 * textResId names the dimension of the label's text size.
 */
public abstract class SafeBodaSliderBinding extends ViewDataBinding {
  @NonNull
  public final View fadeView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView thumb;

  /**
   * Color value that setTrackColor stores; the getter returns it unchanged.
   */
  protected int mTrackColor;

  protected int mTextResId;

  @Nullable
  protected String mLabel;

  protected int mThumbColor;

  @Nullable
  protected SwipeDirection mDirection;

  /**
   * Keeps the three views that the concrete binding found in the layout. The local field count is
   * passed on for the base class to track observables.
   */
  protected SafeBodaSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fadeView, TextView labelText, ImageView thumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fadeView = fadeView;
    this.labelText = labelText;
    this.thumb = thumb;
  }

  public abstract void setTrackColor(int trackColor);

  public int getTrackColor() {
    return mTrackColor;
  }

  public abstract void setTextResId(int textResId);

  public int getTextResId() {
    return mTextResId;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setThumbColor(int thumbColor);

  public int getThumbColor() {
    return mThumbColor;
  }

  public abstract void setDirection(@Nullable SwipeDirection direction);

  @Nullable
  public SwipeDirection getDirection() {
    return mDirection;
  }

  @NonNull
  public static SafeBodaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, which DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. The component is typed as Object and handed
   * straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SafeBodaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SafeBodaSliderBinding>inflateInternal(inflater,
        R.layout.gartara_slider_view, root, attachToRoot, component);
  }
}
