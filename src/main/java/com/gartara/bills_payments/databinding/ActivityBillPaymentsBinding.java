/*
 * Holds the inflated activity_bill_payments root, which is itself the fragment container, so both
 * fields point to the same FrameLayout; every inflate path ends in bind.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartara.driver.R;

/**
 * View binding of the activity_bill_payments layout: the container that the bill-payment screens
 * are pushed into.
 */
public final class ActivityBillPaymentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityBillPaymentsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to resolve against, and the
    // inflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, while
    // still using the parent to build its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bill_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPaymentsBinding bind(@NonNull View rootView) {
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    return new ActivityBillPaymentsBinding((FrameLayout) rootView, fragmentContainer);
  }
}
