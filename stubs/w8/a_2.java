// Stands in for RxBinding3's RxTextView under the obfuscated name w8.a_2.
package w8;

import android.widget.TextView;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;

public final class a_2 {
  private a_2() {}

  /** RxTextView.textChanges(view). */
  public static InitialValueObservable<CharSequence> a(TextView view) {
    return RxTextView.textChanges(view);
  }
}
