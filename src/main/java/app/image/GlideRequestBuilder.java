/*
 * Narrows the return type of RequestBuilder's chaining methods to GlideRequestBuilder, so a chain
 * started from GlideRequestManager.as keeps this type and the caller can continue it without
 * casts. Each override calls the superclass method of the same name and casts the result; no
 * option logic or state lives here. The casts hold only while the superclass returns this builder
 * or a copy of the same runtime class.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A request representing the arguments to an asynchronous image loading call. Additional options
 * that may be used in any order to configure what happens when a load starts and completes.
 *
 * @param <TranscodeType> The type of resource that will be delivered. Passed through to the
 *     {@link RequestBuilder}.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

  /**
   * Package-private, so code outside this package obtains builders through GlideRequestManager.as.
   */
  GlideRequestBuilder(
      Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    // GlideRequestManager.as passes itself here as the request manager.
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
    // listener replaces any listeners set earlier, while addListener keeps them and appends this
    // one; both only narrow the type here.
    return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> other) {
    // The superclass merges the settings from other into this builder, and the cast changes only
    // the static type of the result.
    return (GlideRequestBuilder<TranscodeType>) super.apply(other);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerInside() {
    return (GlideRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // clone gives an independent copy, so one configured builder can be branched without later
    // chained calls changing the original. The cast keeps the copy typed as this class.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> dontAnimate() {
    return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
  }

  /**
   * The int is passed on as a drawable resource id for the image shown when the load fails.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> error(int value) {
    return (GlideRequestBuilder<TranscodeType>) super.error(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fallback(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
  }

  /**
   * Not an override: it calls super.fitCenter() and casts, giving that result under this builder's type.
   */
  public GlideRequestBuilder<TranscodeType> asGlideRequestBuilder() {
    // fitCenter scales the image up or down so it fits inside the target size, with its aspect
    // ratio kept.
    return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> targetListener) {
    return (GlideRequestBuilder<TranscodeType>) super.listener(targetListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    // The three load overloads differ only in the model type they pass to the superclass. This one
    // takes a resource id, and the Object and String overloads pass their model through unchanged.
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.load(string);
  }

  // Request option overrides, cast to this builder type.

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    // The optional variants apply their transformation only to resource types it supports and skip
    // it otherwise, whereas centerCrop and centerInside are required.
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
    // Width and height are pixel sizes passed on unchanged; no check is made here, so any value
    // reaches the superclass as given.
    return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(Drawable errorDrawable) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(errorDrawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    // The type parameter Y ties value to the Option's type, so a mismatched value fails at compile
    // time rather than at load time.
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(Key signature) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // The multiplier scales the target size. For example, 0.5 on a 200 by 100 target loads at 100
    // by 50.
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean isTransformationRequired) {
    return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(isTransformationRequired);
  }
}
