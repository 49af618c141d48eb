/*
 * Wraps the view_result_toolbar tree: FragmentBillPaymentsResultBinding passes its included
 * toolbar view to bind, and inflate does the same after building the tree under an explicit
 * parent. bind finds closeButton, then toolbarTitle, and throws for the first missing one.
 */
package com.gartara.bills_payments.databinding;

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
 * View binding of the view_result_toolbar layout: the result screen's title and close button.
 */
public final class ViewResultToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView toolbarTitle;

  private ViewResultToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResultToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps its layout params while returning the
    // toolbar root itself.
    View root = inflater.inflate(R.layout.view_result_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.closeButton;
      // closeButton must be an ImageView here, while the service-unavailable dialog uses the same
      // id for a Button.
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The toolbar root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ViewResultToolbarBinding((LinearLayout) rootView, closeButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
