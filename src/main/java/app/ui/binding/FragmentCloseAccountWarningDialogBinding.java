/*
 * Binds the close-account warning dialog layout: an icon and two buttons under a LinearLayout
 * root. Both inflate overloads build the tree and defer to bind. bind checks the three views in a
 * fixed order and throws on the first missing one. A binding is therefore only created once every
 * field has a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartara.driver.R;

/**
 * View binding of the fragment_close_account_warning_dialog layout.
 */
public final class FragmentCloseAccountWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button actionButton;

  private FragmentCloseAccountWarningDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull Button primaryButton, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseAccountWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseAccountWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_close_account_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseAccountWarningDialogBinding bind(@NonNull View rootView) {
    // Lookups run icon, primary, action; when several are missing, only the first in that order is
    // reported, because that check throws.
    ImageView iconView = rootView.findViewById(R.id.icon_view);
    if (iconView == null) {
      // getResourceName turns the numeric id into its package:type/entry name, so the message
      // names the view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_view));
    }
    Button primaryButton = rootView.findViewById(R.id.primary_button);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary_button));
    }
    Button actionButton = rootView.findViewById(R.id.action_button);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
    }
    // The root view must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentCloseAccountWarningDialogBinding((LinearLayout) rootView, iconView, primaryButton, actionButton);
  }
}
