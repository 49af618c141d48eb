package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Provides extensions for asynchronous image loading using Glide. */
public final class GlideProvider {

  /** Returns the {@link GlideRequestManager} for extended {@link GlideRequestBuilder}s. */
  public static GlideRequestManager getRequestManager(Context context) {
    // The cast throws ClassCastException unless the returned manager is a GlideRequestManager.
    return (GlideRequestManager) Glide.with(context);
  }
}
