/*
 * Holds typed references to the views of the fragment_earnings_dialog layout so callers can reach
 * them without repeated lookups. A binding comes from inflate, which builds the layout and always
 * ends in bind, or from bind alone, which wraps an already inflated root. bind looks up ten views
 * by id and fails as a whole if any is absent, so every public field is non-null once an instance
 * exists.
 */
package com.gartara.wallet_interest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartara.wallet_interest.R;
import com.gartara.wallet_interest.presentation.views.BodaBadgeView;

public final class FragmentEarningsDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final ImageView ivClose;

  public final ImageView ivEarnings;

  public final TextView tvDescription;

  public final TextView tvEarnedAmount;

  public final TextView tvEarnedAmountTitle;

  public final TextView tvInterestTitle;

  public final TextView tvTitle;

  public final BodaBadgeView viewBadge;

  public final CardView viewCard;

  private FragmentEarningsDialogBinding(ConstraintLayout rootView, View divider,
      ImageView ivClose, ImageView ivEarnings, TextView tvDescription,
      TextView tvEarnedAmount, TextView tvEarnedAmountTitle,
      TextView tvInterestTitle, TextView tvTitle,
      BodaBadgeView viewBadge, CardView viewCard) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivEarnings = ivEarnings;
    this.tvDescription = tvDescription;
    this.tvEarnedAmount = tvEarnedAmount;
    this.tvEarnedAmountTitle = tvEarnedAmountTitle;
    this.tvInterestTitle = tvInterestTitle;
    this.tvTitle = tvTitle;
    this.viewBadge = viewBadge;
    this.viewCard = viewCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEarningsDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentEarningsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout params
    // here, and attaching is done by hand below, so bind always receives the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_earnings_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEarningsDialogBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id in id before the null check, so a break out of this block leaves
    // id holding the first missing view. For example, if ivClose is absent, id is R.id.ivClose and
    // the later views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEarnings;
      ImageView ivEarnings = rootView.findViewById(id);
      if (ivEarnings == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEarnedAmount;
      TextView tvEarnedAmount = rootView.findViewById(id);
      if (tvEarnedAmount == null) {
        break missingId;
      }

      id = R.id.tvEarnedAmountTitle;
      TextView tvEarnedAmountTitle = rootView.findViewById(id);
      if (tvEarnedAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvInterestTitle;
      TextView tvInterestTitle = rootView.findViewById(id);
      if (tvInterestTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      BodaBadgeView viewBadge = rootView.findViewById(id);
      if (viewBadge == null) {
        break missingId;
      }

      id = R.id.viewCard;
      CardView viewCard = rootView.findViewById(id);
      if (viewCard == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentEarningsDialogBinding((ConstraintLayout) rootView, divider, ivClose,
          ivEarnings, tvDescription, tvEarnedAmount, tvEarnedAmountTitle, tvInterestTitle, tvTitle,
          viewBadge, viewCard);
    }
    // The resource name of the missing id goes into the exception message, naming the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
