/*
 * Declares the data-binding base for a service list item. It exposes the action button, content
 * layout, divider, icon and two text views as public final fields and holds a VehicleListItem in
 * viewModel. Both inflate overloads inflate LayoutIds.serviceItem through
 * ViewDataBinding.inflateInternal, and ServiceItemDetailBindingImpl implements setViewModel.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import vehicle.VehicleListItem;

public abstract class ServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  protected VehicleListItem viewModel;

  protected ServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitle, ImageView icon, Button action, LinearLayout contentLayout,
      TextView titleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored by position, not by parameter name: the first TextView goes to
    // titleView and the fifth to subtitleView. ServiceItemDetailBindingImpl passes its itemTitle
    // view first and its itemSubtitle view fifth.
    this.titleView = subtitle;
    this.iconView = icon;
    this.actionButton = action;
    this.contentLayout = contentLayout;
    this.subtitleView = titleView;
    this.dividerView = divider;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.serviceItem, root, attachToRoot, bindingComponent);
  }

  public abstract void setViewModel(@Nullable VehicleListItem viewModel);
}
