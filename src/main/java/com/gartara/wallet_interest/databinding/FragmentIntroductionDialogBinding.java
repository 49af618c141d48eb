/*
 * Holds typed references to the five views of the fragment_introduction_dialog layout: a proceed
 * button, a graphic, a scroll view and two text views. inflate builds the layout and hands its
 * root to bind, and bind can also wrap a root inflated elsewhere. Construction only succeeds when
 * every view is present, so all public fields are non-null.
 */
package com.gartara.wallet_interest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gartara.wallet_interest.R;

public final class FragmentIntroductionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnProceed;

  public final ImageView ivGraphics;

  public final NestedScrollView scrollView;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private FragmentIntroductionDialogBinding(ConstraintLayout rootView,
      Button btnProceed, ImageView ivGraphics,
      NestedScrollView scrollView, TextView tvDescription,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivGraphics = ivGraphics;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentIntroductionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentIntroductionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done below so bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_introduction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIntroductionDialogBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so on break it names the first absent view. For instance, a
    // layout lacking scrollView fails with R.id.scrollView even if tvDescription is also missing.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivGraphics;
      ImageView ivGraphics = rootView.findViewById(id);
      if (ivGraphics == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws.
      return new FragmentIntroductionDialogBinding((ConstraintLayout) rootView, btnProceed,
          ivGraphics, scrollView, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
