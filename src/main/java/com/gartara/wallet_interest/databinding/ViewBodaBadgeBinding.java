/*
 * Binds the view_boda_badge layout: a LinearLayout root holding a background image and a
 * BodaBadgeRawView. inflate builds the layout and passes its root to bind. bind finds both
 * children by id and returns a binding only when both exist.
 */
package com.gartara.wallet_interest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.wallet_interest.R;
import com.gartara.wallet_interest.presentation.views.BodaBadgeRawView;

public final class ViewBodaBadgeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backgroundImv;

  public final BodaBadgeRawView badgeRawView;

  private ViewBodaBadgeBinding(LinearLayout rootView, ImageView backgroundImv,
      BodaBadgeRawView badgeRawView) {
    this.rootView = rootView;
    this.backgroundImv = backgroundImv;
    this.badgeRawView = badgeRawView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBodaBadgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBodaBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens afterwards so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.view_boda_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBodaBadgeBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run backgroundImv first, then badgeRawView. id keeps the last attempted id, so when
    // both are absent the error names backgroundImv.
    missingId: {
      id = R.id.backgroundImv;
      ImageView backgroundImv = rootView.findViewById(id);
      if (backgroundImv == null) {
        break missingId;
      }

      id = R.id.badgeRawView;
      BodaBadgeRawView badgeRawView = rootView.findViewById(id);
      if (badgeRawView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewBodaBadgeBinding((LinearLayout) rootView, backgroundImv, badgeRawView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
