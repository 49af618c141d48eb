/*
 * Glide's RequestManagerRetriever calls build to make each new request manager, so the managers it
 * hands out are GlideRequestManager instances rather than plain RequestManagers.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.GlideRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Builds the app's GlideRequestManager for each lifecycle, as Glide's annotation processor writes
 * it.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // All four arguments pass through unchanged, so the new manager follows the lifecycle it was
    // built for.
    return new GlideRequestManager(glide, lifecycle, treeNode, context);
  }
}
