/*
 * Holds the views of the savings entry card, found by id in bind, and two setters that drive them.
 * setButtonState copies the title, subtitle and button text from a ButtonState, and setIsLoading
 * swaps the action button for the progress bar. inflate never attaches during inflation and adds
 * the root afterwards when asked, so bind always receives the layout's own root, which it casts to
 * LinearLayout.
 */
package com.gartara.savings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartara.driver.R;
import com.google.android.material.card.MaterialCardView;
import savings.ui.entry.ButtonState;

/**
 * View binding of the fragment_savings_entry layout (the savings entry card). Setting the button
 * state fills the card's texts from it; the loading flag shows the progress bar in place of the
 * button.
 */
public final class FragmentSavingsEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView entryCard;

  @NonNull
  public final TextView entryTitle;

  @NonNull
  public final TextView entrySubtitle;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar entryProgress;

  /**
   * Kept only for getButtonState, since the views hold the texts themselves.
   */
  @Nullable
  private ButtonState buttonState;

  private FragmentSavingsEntryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView entryCard, @NonNull TextView entryTitle,
      @NonNull TextView entrySubtitle, @NonNull Button actionButton,
      @NonNull ProgressBar entryProgress) {
    this.rootView = rootView;
    this.entryCard = entryCard;
    this.entryTitle = entryTitle;
    this.entrySubtitle = entrySubtitle;
    this.actionButton = actionButton;
    this.entryProgress = entryProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public ButtonState getButtonState() {
    return buttonState;
  }

  public void setButtonState(@Nullable ButtonState buttonState) {
    this.buttonState = buttonState;
    // A null state is stored but leaves the texts as they were, so clearing it does not blank the
    // card.
    if (buttonState != null) {
      entryTitle.setText(buttonState.getTitle());
      entrySubtitle.setText(buttonState.getSubtitle());
      actionButton.setText(buttonState.getButtonTitle());
    }
  }

  public void setIsLoading(@Nullable Boolean isLoading) {
    // A null flag counts as not loading.
    boolean loading = Boolean.TRUE.equals(isLoading);
    entryProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    // INVISIBLE rather than GONE keeps the button's space in the layout while the progress bar
    // shows.
    actionButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
  }

  @NonNull
  public static FragmentSavingsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here with attach set to false, and the root is added below instead.
    View root = inflater.inflate(R.layout.fragment_savings_entry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingsEntryBinding bind(@NonNull View rootView) {
    // The root view must be a LinearLayout, or this cast throws.
    return new FragmentSavingsEntryBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.entry_card), rootView.findViewById(R.id.entry_title),
        rootView.findViewById(R.id.entry_subtitle), rootView.findViewById(R.id.action_button),
        rootView.findViewById(R.id.entry_progress));
  }
}
