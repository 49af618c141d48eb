/*
 * Binds the fragment_savings_transfer_dialog layout: two text views and a close image under a
 * LinearLayout root. Both inflate overloads build the tree and pass the root to bind. bind
 * resolves the three views in a fixed order and throws on the first missing one, so no binding is
 * built with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartara.driver.R;

/**
 * View binding of the fragment_savings_transfer_dialog layout.
 */
public final class TransferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNew;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView closeBtn;

  private TransferDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtNew, @NonNull TextView balance, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.txtNew = txtNew;
    this.balance = balance;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent;
    // manual attachment follows only when asked.
    View root = inflater.inflate(R.layout.fragment_savings_transfer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDialogBinding bind(@NonNull View rootView) {
    // Checked in the order txt_new, balance, close_btn; if several are absent, only the first of
    // these is named in the exception.
    TextView txtNew = rootView.findViewById(R.id.txt_new);
    if (txtNew == null) {
      // getResourceName converts the numeric id into its package:type/entry name for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_new));
    }
    TextView balance = rootView.findViewById(R.id.balance);
    if (balance == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.balance));
    }
    // closeBtn is an ImageView, so clicks on it depend on a listener the caller sets.
    ImageView closeBtn = rootView.findViewById(R.id.close_btn);
    if (closeBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_btn));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new TransferDialogBinding((LinearLayout) rootView, txtNew, balance, closeBtn);
  }
}
