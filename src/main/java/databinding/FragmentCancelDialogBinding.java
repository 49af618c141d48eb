/*
 * Finds the close, dismiss and confirm controls of the cancel-dialog layout by id and holds them
 * together with its root. inflate always inflates detached, adds the root to the parent itself
 * when asked, and then passes the view to bind. bind checks each required view in turn and fails
 * with the resource name of the first one it cannot find.
 */
package databinding;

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
 * View binding of the fragment_cancel_dialog layout: the sheet that asks to leave the bill payment,
 * with close, dismiss and confirm buttons.
 */
public final class FragmentCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private FragmentCancelDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull Button dismissButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so addView below can attach it. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup. A failed lookup breaks out of the block with id still naming
    // that view, and only reaching the return means all three were found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentCancelDialogBinding((LinearLayout) rootView, closeButton, dismissButton, confirmButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
