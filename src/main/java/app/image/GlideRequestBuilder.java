package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c2.e_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import s2.f_2;

/**
 * A request representing the arguments to an asynchronous image loading call. Additional options
 * that may be used in any order to configure what happens when a load starts and completes.
 *
 * @param <TranscodeType> The type of resource that will be delivered. Passed through to the
 *     {@link RequestBuilder}.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

  /**
   * Package-private, so code outside this package obtains builders through GlideRequestManager.l.
   */
  GlideRequestBuilder(
      Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Each override here only narrows the return type by casting the superclass result; the casts
   * hold only while the superclass returns a GlideRequestBuilder.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> u0(f_2<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.u0(requestListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(s2.a_2<?> other) {
    return (GlideRequestBuilder<TranscodeType>) super.a(other);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c() {
    return (GlideRequestBuilder<TranscodeType>) super.c();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> d() {
    return (GlideRequestBuilder<TranscodeType>) super.d();
  }

  /**
   * The cast relies on the superclass copy keeping the runtime class, so a cloned builder stays a
   * GlideRequestBuilder.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> f(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.f(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g(e2.a_2 diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.g(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h() {
    return (GlideRequestBuilder<TranscodeType>) super.h();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> j(int value) {
    return (GlideRequestBuilder<TranscodeType>) super.j(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> m(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.m(drawable);
  }

  /**
   * Not an override: it calls super.n() and casts, giving that result under this builder's type.
   */
  public GlideRequestBuilder<TranscodeType> asGlideRequestBuilder() {
    return (GlideRequestBuilder<TranscodeType>) super.n();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> H0(f_2<TranscodeType> targetListener) {
    return (GlideRequestBuilder<TranscodeType>) super.H0(targetListener);
  }

  /**
   * The parameter stays a boxed Integer to match the superclass signature; changing it to int
   * would no longer override.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> I0(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.I0(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> J0(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.J0(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> K0(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.K0(string);
  }

  // Request option overrides, cast to this builder type.

  @Override
  public GlideRequestBuilder<TranscodeType> X() {
    return (GlideRequestBuilder<TranscodeType>) super.X();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Y() {
    return (GlideRequestBuilder<TranscodeType>) super.Y();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Z() {
    return (GlideRequestBuilder<TranscodeType>) super.Z();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a0() {
    return (GlideRequestBuilder<TranscodeType>) super.a0();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> d0(int overrideWidth, int overrideHeight) {
    return (GlideRequestBuilder<TranscodeType>) super.d0(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> e0(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.e0(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> f0(Drawable errorDrawable) {
    return (GlideRequestBuilder<TranscodeType>) super.f0(errorDrawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g0(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.g0(priority);
  }

  /**
   * The c2.f_2 type is written out because s2.f_2 is imported under the same simple name for the
   * listener methods.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> l0(c2.f_2<Y> option, Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.l0(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> m0(e_2 signature) {
    return (GlideRequestBuilder<TranscodeType>) super.m0(signature);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> n0(float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.n0(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> o0(boolean skipMemoryCache) {
    return (GlideRequestBuilder<TranscodeType>) super.o0(skipMemoryCache);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> p0(c2.k_2<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.p0(transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> t0(boolean isTransformationRequired) {
    return (GlideRequestBuilder<TranscodeType>) super.t0(isTransformationRequired);
  }
}
