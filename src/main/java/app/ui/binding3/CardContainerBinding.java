/*
 * Holds a card, a title text and the binding of an included toolbar layout, all fixed at
 * construction.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardContainerBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  /**
   * This is a nested binding, not a view, so callers reach the toolbar's views and setters through
   * it.
   */
  public final ToolbarBinding toolbar;

  public final TextView titleText;

  protected CardContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ToolbarBinding toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
