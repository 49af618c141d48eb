/*
 * Binds the two buttons of the pending sheet under a LinearLayout root. inflate never lets the
 * inflater attach and adds the root to the parent itself, so bind always receives the inflated
 * root. bind looks up each required button in turn and throws on the first id it cannot find,
 * naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartara.android_core_ui.R;

/**
 * View binding of the pending_dialog layout: the sheet that offers to follow a pending balance.
 */
public final class PendingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button redirectMePending;

  private PendingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel, @NonNull Button redirectMePending) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.redirectMePending = redirectMePending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes the call return the new root instead of the parent, which
    // bind needs. The parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.pending_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id holds the id of the lookup in progress, so the code after the block can name the one
      // that failed.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.redirectMePending;
      Button redirectMePending = rootView.findViewById(id);
      if (redirectMePending == null) {
        break missingId;
      }

      // Reached only when both buttons were found. The root must itself be a LinearLayout, or the
      // cast throws.
      return new PendingDialogBinding((LinearLayout) rootView, cancel, redirectMePending);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
