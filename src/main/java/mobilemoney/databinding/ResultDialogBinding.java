/*
 * Holds the result dialog's root LinearLayout and five of its child views. inflate creates the
 * layout and hands the root to bind, which looks up each child by id once. Callers then read the
 * public fields instead of searching the view tree again.
 */
package mobilemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartara.driver.R;

/**
 * View binding of the result_dialog layout: the result of a wallet-to-mobile-money withdrawal.
 */
public final class ResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button actionButton;

  private ResultDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView description, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
    this.titleText = titleText;
    this.description = description;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, and
    // the addView below then does the only attach. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultDialogBinding bind(@NonNull View rootView) {
    // The root view must itself be a LinearLayout, or the cast throws ClassCastException.
    return new ResultDialogBinding((LinearLayout) rootView, rootView.findViewById(R.id.closeButton),
        rootView.findViewById(R.id.icon), rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.description), rootView.findViewById(R.id.actionButton));
  }
}
