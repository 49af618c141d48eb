/*
 * Wraps the airtime_select screen, rooted in a ScrollView, and gives callers direct fields for its
 * balance, phone input, amount grid, error texts and progress bar. inflate builds the tree, and
 * the private constructor resolves every field by id once. setIsLoading and setPurchaseLoading
 * both drive the single progress bar, so whichever call comes last decides whether it shows.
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
 * View binding of the airtime_select layout (airtime).
 */
public final class AirtimeSelectBinding implements ViewBinding {
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final com.gartara.android_core_ui.presentation.views.BalanceView walletBalanceView;

  @NonNull
  public final com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem phoneNumberInput;

  @NonNull
  public final android.widget.CheckBox savePhoneCheckBox;

  @NonNull
  public final androidx.gridlayout.widget.GridLayout amountsGrid;

  @NonNull
  public final android.widget.TextView amountErrorText;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  private AirtimeSelectBinding(@NonNull android.widget.ScrollView rootView) {
    this.rootView = rootView;
    this.walletBalanceView = rootView.findViewById(R.id.walletBalanceView);
    this.phoneNumberInput = rootView.findViewById(R.id.phoneNumberInput);
    this.savePhoneCheckBox = rootView.findViewById(R.id.savePhoneCheckBox);
    this.amountsGrid = rootView.findViewById(R.id.amountsGrid);
    this.amountErrorText = rootView.findViewById(R.id.amountErrorText);
    this.errorText = rootView.findViewById(R.id.errorText);
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AirtimeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the ScrollView root itself, which the
    // constructor's cast requires.
    View root = inflater.inflate(R.layout.airtime_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root of any other type than ScrollView fails this cast with ClassCastException.
    return new AirtimeSelectBinding((android.widget.ScrollView) root);
  }

  /** Shows the progress while the screen's data loads. */
  public void setIsLoading(boolean isLoading) {
    // GONE rather than INVISIBLE, so the hidden bar takes no room in the layout.
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  /** Shows the progress while the purchase runs. */
  public void setPurchaseLoading(boolean isLoading) {
    // Writes the same progressBar as setIsLoading, so the two states share one indicator: for
    // example, setIsLoading(true) followed by setPurchaseLoading(false) leaves it hidden.
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }
}
