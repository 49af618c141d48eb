/*
 * Abstract binding for the drop-off layout. It exposes three buttons, an icon and two text views
 * as public fields. It also declares eight layout variables as protected fields, each with an
 * abstract setter that a concrete subclass implements. Each setter's parameter type must match the
 * variable declared in the layout. That includes the boxed Boolean and Integer types, which admit
 * null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.gartara.domain.entity.ride.DropOffState;

public abstract class DropOffBinding extends ViewDataBinding {
  public final MaterialButton backButton;

  public final MaterialButton confirmButton;

  public final MaterialButton nextButton;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  protected String subtitle;

  protected Boolean showArrow;

  protected String pickupText;

  protected String dropOffText;

  protected DropOffState dropOffState;

  /**
   * enabled and showArrow are boxed, so null is a possible value distinct from false. count can
   * likewise be null rather than zero.
   */
  protected Boolean enabled;

  protected String title;

  protected Integer count;

  protected DropOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, MaterialButton confirmButton, ImageView iconView,
      MaterialButton backButton, MaterialButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setShowArrow(Boolean showArrow);

  public abstract void setPickupText(String pickupText);

  public abstract void setDropOffState(DropOffState dropOffState);

  public abstract void setDropOffText(String dropOffText);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setTitle(String title);

  public abstract void setCount(Integer count);
}
