package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c2.e_2;
import c2.f_2;
import c2.k_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import s2.g_2;

/** @see GlideRequestBuilder */
public final class GlideRequestOptions extends g_2 {

  /**
   * Each override here only calls the superclass and casts its result, so chained option calls
   * keep this type; every cast holds only while the superclass hands back an instance of this
   * class.
   */
  @Override
  public GlideRequestOptions d() {
    return (GlideRequestOptions) super.d();
  }

  @Override
  public GlideRequestOptions clone() {
    // The cast holds only if the superclass copy keeps the runtime class, as Object.clone does.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions f(Class<?> resourceClass) {
    return (GlideRequestOptions) super.f(resourceClass);
  }

  @Override
  public GlideRequestOptions g(e2.a_2 diskCacheStrategy) {
    return (GlideRequestOptions) super.g(diskCacheStrategy);
  }

  @Override
  public GlideRequestOptions i(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.i(downsampleStrategy);
  }

  @Override
  public GlideRequestOptions j(int value) {
    return (GlideRequestOptions) super.j(value);
  }

  @Override
  public GlideRequestOptions m(Drawable drawable) {
    return (GlideRequestOptions) super.m(drawable);
  }

  @Override
  public GlideRequestOptions X() {
    return (GlideRequestOptions) super.X();
  }

  @Override
  public GlideRequestOptions Y() {
    return (GlideRequestOptions) super.Y();
  }

  @Override
  public GlideRequestOptions Z() {
    return (GlideRequestOptions) super.Z();
  }

  @Override
  public GlideRequestOptions a0() {
    return (GlideRequestOptions) super.a0();
  }

  @Override
  public GlideRequestOptions d0(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.d0(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestOptions e0(int resourceId) {
    return (GlideRequestOptions) super.e0(resourceId);
  }

  @Override
  public GlideRequestOptions f0(Drawable errorDrawable) {
    return (GlideRequestOptions) super.f0(errorDrawable);
  }

  @Override
  public GlideRequestOptions g0(Priority priority) {
    return (GlideRequestOptions) super.g0(priority);
  }

  @Override
  public <Y> GlideRequestOptions l0(f_2<Y> option, Y value) {
    return (GlideRequestOptions) super.l0(option, value);
  }

  @Override
  public GlideRequestOptions m0(e_2 signature) {
    return (GlideRequestOptions) super.m0(signature);
  }

  @Override
  public GlideRequestOptions n0(float sizeMultiplier) {
    return (GlideRequestOptions) super.n0(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions o0(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.o0(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions p0(k_2<Bitmap> transformation) {
    return (GlideRequestOptions) super.p0(transformation);
  }

  @Override
  public GlideRequestOptions t0(boolean isTransformationRequired) {
    return (GlideRequestOptions) super.t0(isTransformationRequired);
  }

  /**
   * GlideRequestManager.A calls this on a new instance to wrap options of any other type.
   */
  @Override
  public GlideRequestOptions a(s2.a_2<?> options) {
    return (GlideRequestOptions) super.a(options);
  }

  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }
}
