/*
 * Wraps the airtime_other_amount layout: a LinearLayout root with a balance view, an amount input
 * with range and currency labels, submit and close buttons, and a progress bar. inflate builds the
 * tree, and the private constructor resolves every field by id once. setIsLoading only switches
 * the progress bar between visible and gone.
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
 * View binding of the airtime_other_amount layout (airtime).
 */
public final class OtherAmountBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.gartara.android_core_ui.presentation.views.BalanceView balanceView;

  @NonNull
  public final android.widget.EditText amountInput;

  @NonNull
  public final android.widget.TextView rangeText;

  @NonNull
  public final android.widget.TextView currencyText;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  private OtherAmountBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.balanceView = rootView.findViewById(R.id.balanceView);
    this.amountInput = rootView.findViewById(R.id.amountInput);
    this.rangeText = rootView.findViewById(R.id.rangeText);
    this.currencyText = rootView.findViewById(R.id.currencyText);
    this.submitButton = rootView.findViewById(R.id.submitButton);
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which the constructor
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.airtime_other_amount, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return new OtherAmountBinding((android.widget.LinearLayout) root);
  }

  /** Shows the progress while the screen's data loads. */
  public void setIsLoading(boolean isLoading) {
    // GONE, not INVISIBLE, so the hidden bar frees its space in the layout.
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }
}
