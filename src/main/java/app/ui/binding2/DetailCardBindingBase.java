/*
 * Exposes seven public view handles for the detail card layout, assigned once by the subclass
 * constructor from the views it maps. The three-argument inflate adds the default binding
 * component and delegates to the four-argument form. That form inflates LayoutIds.detailCard
 * through inflateInternal and casts the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import com.google.android.material.button.MaterialButton;

public abstract class DetailCardBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The parameters come in an order that differs from the field order. Several share a type, such
   * as the ImageViews icon and badge and the TextViews caption, subtitle and title. A swapped
   * argument still compiles but binds the wrong view.
   */
  protected DetailCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, ImageView icon, MaterialButton actionButton, ImageView badge,
      TextView subtitle, TextView title, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.icon = icon;
    this.actionButton = actionButton;
    this.badge = badge;
    this.subtitle = subtitle;
    this.title = title;
    this.divider = divider;
  }

  @NonNull
  public static DetailCardBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailCardBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout's binding is not a DetailCardBindingBase
    // subclass.
    return (DetailCardBindingBase)inflateInternal(inflater, LayoutIds.detailCard, root, attachToRoot, component);
  }
}
