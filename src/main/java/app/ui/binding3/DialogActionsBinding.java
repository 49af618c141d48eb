/*
 * Holds the views of the dialog_actions layout and inflates that layout through the data binding
 * library: a title, a message, a close button, two action buttons and a divider.
 * DialogActionsBindingImpl fills these fields from the inflated hierarchy.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di6.LayoutIds;

public abstract class DialogActionsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageButton closeButton;

  public final TextView messageText;

  public final Button positiveButton;

  public final View divider;

  public final Button negativeButton;

  /**
   * Each view is stored once. DialogActionsBindingImpl declares no variables, so callers set text
   * and listeners on these fields directly.
   */
  protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton closeButton, TextView messageText, Button positiveButton,
      View divider, Button negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.divider = divider;
    this.negativeButton = negativeButton;
  }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.dialog_actions and casts the created binding to
    // DialogActionsBinding.
    return ViewDataBinding.<DialogActionsBinding>inflateInternal(inflater, LayoutIds.dialog_actions, root, attachToRoot, component);
  }
}
