/*
 * Declares the data-binding base for the loading-list layout, exposing its list container,
 * RecyclerView, empty-state text, shimmer placeholder and toolbar as public final views. The
 * visibleFlag and isLoadingValue fields store what setVisible and setIsLoading receive.
 * LoadingListBindingImpl fills them and derives each view's visibility from the pair. Both inflate
 * overloads inflate LayoutIds.loadingList through ViewDataBinding.inflateInternal.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartara.presentation.ui.customview.GartaRaToolBar;

import app.res.LayoutIds;

public abstract class LoadingListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final GartaRaToolBar toolBar;

  protected Boolean visibleFlag;

  protected Boolean isLoadingValue;

  /**
   * Views arrive already cast and are stored by position: list layout, RecyclerView, empty text,
   * shimmer, toolbar. A subclass passing them in another order would put the wrong view in a
   * field.
   */
  protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listLayout, RecyclerView recyclerView, TextView emptyText,
      ShimmerFrameLayout shimmerLayout, GartaRaToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.shimmerLayout = shimmerLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.loadingList, root, attachToRoot, bindingComponent);
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
