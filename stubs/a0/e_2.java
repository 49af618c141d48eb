// Stands in for data binding's TextViewBindingAdapter under the obfuscated name a0.e_2.
package a0;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class e_2 {
  private e_2() {}

  /** TextViewBindingAdapter.setText(view, text). */
  public static void c(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }
}
