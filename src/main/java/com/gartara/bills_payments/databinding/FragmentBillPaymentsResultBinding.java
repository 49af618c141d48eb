/*
 * Maps one fragment_bill_payments_result view tree to typed fields. bind checks actionButton,
 * merchantsButton, messageText, statusView, titleText and toolbar in that order and throws for the
 * first missing id. The toolbar's include is bound through ViewResultToolbarBinding, so its own
 * children are checked too, and inflate always ends in bind.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartara.driver.R;

/**
 * View binding of the fragment_bill_payments_result layout: the toolbar, the status mark, title and
 * message of the outcome, its action button and the button back to the merchants.
 */
public final class FragmentBillPaymentsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button merchantsButton;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as a plain View, so a widget of any class with the statusView id binds.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding, reached as toolbar.closeButton or toolbar.toolbarTitle.
   */
  @NonNull
  public final ViewResultToolbarBinding toolbar;

  private FragmentBillPaymentsResultBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull Button merchantsButton, @NonNull TextView messageText, @NonNull View statusView,
      @NonNull TextView titleText, @NonNull ViewResultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.merchantsButton = merchantsButton;
    this.messageText = messageText;
    this.statusView = statusView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, since attachToRoot is false; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_bill_payments_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentsResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of lookups decides the message: with both messageText and toolbar missing, the
    // block exits at messageText and only that id is reported.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.merchantsButton;
      Button merchantsButton = rootView.findViewById(id);
      if (merchantsButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout;
      // ViewResultToolbarBinding.bind then requires it to be a LinearLayout.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException naming closeButton or toolbarTitle before
      // the result binding is built.
      ViewResultToolbarBinding bindingToolbar = ViewResultToolbarBinding.bind(toolbar);

      return new FragmentBillPaymentsResultBinding((LinearLayout) rootView, actionButton, merchantsButton,
          messageText, statusView, titleText, bindingToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
