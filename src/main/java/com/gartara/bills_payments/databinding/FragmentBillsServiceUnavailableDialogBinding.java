/*
 * Turns a fragment_bills_service_unavailable_dialog view tree into typed fields: inflate builds
 * the tree and hands it to bind, which finds closeButton, then okButton, and throws a
 * NullPointerException naming the first one missing.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartara.driver.R;

/**
 * View binding of the fragment_bills_service_unavailable_dialog layout: the notice that a biller
 * is unavailable, with its two closing buttons.
 */
public final class FragmentBillsServiceUnavailableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here closeButton is a Button, while the same id is an ImageView in the areas dialog and result
   * toolbar bindings; each binding casts to its own type.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button okButton;

  private FragmentBillsServiceUnavailableDialogBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillsServiceUnavailableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsServiceUnavailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_bills_service_unavailable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsServiceUnavailableDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.closeButton;
      // Assigning the generic findViewById result casts it to Button, so a view of another class
      // with this id throws ClassCastException instead of the missing-view error.
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new FragmentBillsServiceUnavailableDialogBinding((LinearLayout) rootView, closeButton, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
