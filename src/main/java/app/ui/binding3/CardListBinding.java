/*
 * Abstract view holder for a card that contains a title and a RecyclerView, with a nested toolbar
 * binding for an included layout. The inflate methods build it from the card_list layout id.
 * RecyclerCardBinding is the concrete form that fills in the toolbar.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class CardListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached as a binding, not a view. Its title and navigation icon are set through ToolbarBinding
   * setters, which RecyclerCardBinding calls on a full rebind.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final TextView titleView;

  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, RecyclerView recyclerView, ToolbarBinding toolbarInclude,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.toolbarInclude = toolbarInclude;
    this.titleView = titleView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CardListBinding>inflateInternal(inflater, app.di6.LayoutIds.card_list, root, attachToRoot, component);
  }
}
