// Stands in for RxBinding3's RxView under the obfuscated name v8.a_2.
package v8;

import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import kotlin.Unit;

public final class a_2 {
  private a_2() {}

  /** RxView.clicks(view). */
  public static Observable<Unit> a(View view) {
    return RxView.clicks(view);
  }
}
