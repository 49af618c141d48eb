/*
 * Wraps an inflated airtime_onboarding layout, whose root must be a LinearLayout, and exposes its
 * next button as a field. The static inflate builds the view tree and hands the root to the
 * private constructor, which looks the button up once by id.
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
 * View binding of the airtime_onboarding layout (airtime).
 */
public final class AirtimeOnboardingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button nextButton;

  private AirtimeOnboardingBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.nextButton = rootView.findViewById(R.id.nextButton);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirtimeOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // the parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.airtime_onboarding, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return new AirtimeOnboardingBinding((android.widget.LinearLayout) root);
  }
}
