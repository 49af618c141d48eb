// Stands in for Chucker's ChuckerCollector under the obfuscated name yp.b_2: a y2.a_2.
package yp;

import android.content.Context;

public class b_2 extends y2.a_2 {
  public b_2(Context context) {
    super(context);
  }
}
