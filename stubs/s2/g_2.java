// Stands in for Glide's RequestOptions under the obfuscated name s2.g_2.
package s2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public class g_2 extends RequestOptions {

  /** RequestOptions.centerCropTransform(). */
  public static RequestOptions u0() {
    return RequestOptions.centerCropTransform();
  }

  /** placeholder(resourceId). */
  public g_2 e0(int resourceId) {
    return (g_2) placeholder(resourceId);
  }

  /** placeholder(drawable). */
  public g_2 f0(Drawable drawable) {
    return (g_2) placeholder(drawable);
  }

  /** error(resourceId). */
  public g_2 j(int resourceId) {
    return (g_2) error(resourceId);
  }

  /** fallback(drawable). */
  public g_2 m(Drawable drawable) {
    return (g_2) fallback(drawable);
  }
}
