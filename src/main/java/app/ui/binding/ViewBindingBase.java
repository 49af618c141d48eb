/*
 * Wraps the airtime_unavailable_sheet layout, a LinearLayout root with a close button and a
 * dismiss button. inflate builds the tree, and the private constructor looks both buttons up by id
 * once. Unlike the bind-based bindings here, no presence check is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartara.driver.R;

/**
 * View binding of the airtime_unavailable_sheet layout (airtime).
 */
public final class ViewBindingBase implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final android.widget.Button dismissButton;

  private ViewBindingBase(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.dismissButton = rootView.findViewById(R.id.dismissButton);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the sheet's own root, which the constructor casts;
    // a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.airtime_unavailable_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ViewBindingBase((android.widget.LinearLayout) root);
  }
}
