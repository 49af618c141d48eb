// Stands in for RxBinding3's RxTextView under the name w8.ApiModule.
package w8;

import android.widget.TextView;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;

public final class ApiModule {
  private ApiModule() {}

  /** RxTextView.textChanges(view). */
  public static InitialValueObservable<CharSequence> textChanges(TextView view) {
    return RxTextView.textChanges(view);
  }
}
