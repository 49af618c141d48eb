/*
 * Holds the avatar, badge, title, subtitle and action button of the item_header layout. Two
 * factory methods inflate that layout and return the result typed as this class. All fields are
 * final and assigned only by the constructor.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di6.LayoutIds;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView badge;

  public final MaterialButton actionButton;

  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView titleText, TextView subtitleText, ImageView badge,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badge = badge;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, LayoutIds.item_header, root, attachToRoot, component);
  }
}
