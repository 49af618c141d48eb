/*
 * Wraps the loading_action layout and gives direct access to its button and icon. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and then hands the
 * root to bind. bind looks up each required view by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartara.driver.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the loading_action layout: a confirm action button and a close icon.
 */
public final class LoadingActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView icon;

  private LoadingActionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.loading_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that failed.
    // Reaching the return means both views exist.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LoadingActionBinding((LinearLayout) rootView, actionButton, icon);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
