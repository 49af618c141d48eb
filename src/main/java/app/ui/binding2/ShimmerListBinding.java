/*
 * Exposes the views of a searchable list layout as public final fields: a search card and input,
 * title, count and subtitle texts, a shimmer placeholder and a RecyclerView. It declares no bound
 * variables, so callers work with the views directly. The static inflate methods create the layout
 * named by LayoutIds.shimmerList and return it typed as this class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.LayoutIds;

public abstract class ShimmerListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final TextView countView;

  public final TextView titleView;

  public final CardView cardView;

  public final AppCompatEditText searchInput;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The parameter order differs from the field order: searchInput and shimmerLayout come before
   * titleView and cardView. Subclasses must pass views in this parameter order. Swapping two
   * TextViews would still compile but put them in the wrong fields.
   */
  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, ImageView imageView, TextView subtitleView,
      TextView countView, AppCompatEditText searchInput, ShimmerFrameLayout shimmerLayout,
      TextView titleView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.searchInput = searchInput;
    this.shimmerLayout = shimmerLayout;
    this.titleView = titleView;
    this.cardView = cardView;
  }

  /**
   * Delegates with DataBindingUtil's default component; use inflateWithComponent to supply a
   * different one.
   */
  public static ShimmerListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerListBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerList, root, attachToRoot, component);
  }
}
