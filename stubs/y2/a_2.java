// Stands in for Chucker's ChuckerCollector under the obfuscated name y2.a_2 (also used as
// y2.ChuckerCollector); the real class is final, so this one holds it and hands calls on.
package y2;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;

public class a_2 {
  final ChuckerCollector collector;

  public a_2(Context context) {
    this.collector = new ChuckerCollector(context);
  }

  /** ChuckerCollector.onError(tag, throwable). */
  public void a(String tag, Throwable throwable) {
    collector.onError(tag, throwable);
  }
}
