/*
 * Declares the card contract used by CardLayoutBinding: three public views passed in by the
 * subclass constructor, plus a @Bindable model. The subclass fills that model through setModel and
 * reads it when binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vehicle.VehicleListItem;

public abstract class SimpleCardBindingBase extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frame;

  /**
   * The field is written only by the subclass's setModel, and its value may be null.
   */
  @Bindable
  protected VehicleListItem model;

  @NonNull
  public final TextView title;

  protected SimpleCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, FrameLayout frame, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.frame = frame;
    this.title = title;
  }

  public abstract void setModel(@Nullable VehicleListItem model);
}
