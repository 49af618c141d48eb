/*
 * Data-binding base for the content layout, exposing its title, message, icon and two buttons as
 * final fields. inflate() delegates to inflateWithComponent with the default binding component.
 * inflateInternal then inflates LayoutRes.content and returns its binding object.
 * ContentBindingImpl in this package is the subclass that fills these fields, and they never
 * change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutRes;

public abstract class ContentBinding extends ViewDataBinding {
  /**
   * Subclasses pass views they have already located; ContentBindingImpl passes 0 for
   * _localFieldCount.
   */
  protected ContentBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      TextView titleView, Button positiveButton, Button negativeButton, ImageView iconView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.iconView = iconView;
    this.messageView = messageView;
  }

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters and the inflated view is not added to it.
    return ViewDataBinding.<ContentBinding>inflateInternal(inflater, LayoutRes.content, root, attachToRoot, component);
  }

}
