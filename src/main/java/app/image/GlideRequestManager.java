package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import s2.g_2;

public class GlideRequestManager extends RequestManager {

  public GlideRequestManager(
      Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode requestManagerTreeNode,
      Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  // Foreign options are wrapped so that later calls keep the GlideRequestOptions type.
  @Override
  protected void A(g_2 options) {
    if (options instanceof GlideRequestOptions) {
      super.A(options);
    } else {
      super.A(new GlideRequestOptions().a(options));
    }
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> l(Class<ResourceType> resourceClass) {
    // Every builder this manager creates goes through here, so the casts in m(), n(), o(), t() and
    // u() hold only while the superclass builds its results via l.
    return new GlideRequestBuilder<>(b, this, resourceClass, e);
  }

  @Override
  public GlideRequestBuilder<Bitmap> m() {
    return (GlideRequestBuilder<Bitmap>) super.m();
  }

  @Override
  public GlideRequestBuilder<Drawable> n() {
    return (GlideRequestBuilder<Drawable>) super.n();
  }

  @Override
  public GlideRequestBuilder<o2.c_2> o() {
    return (GlideRequestBuilder<o2.c_2>) super.o();
  }

  @Override
  public GlideRequestBuilder<Drawable> t(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.t(resourceId);
  }

  @Override
  public GlideRequestBuilder<Drawable> u(String string) {
    return (GlideRequestBuilder<Drawable>) super.u(string);
  }

  /**
   * The cast holds only while super.z returns this manager or another GlideRequestManager.
   */
  public synchronized GlideRequestManager applyRequestOptions(g_2 options) {
    return (GlideRequestManager) super.z(options);
  }
}
