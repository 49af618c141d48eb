/*
 * Holds the card, icon, title, subtitle and the binding of an included toolbar for a savings
 * layout. SavingsFragmentBindingImpl fills these fields and drives the toolbar.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemSavingsBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final ImageView icon;

  /**
   * This is a nested binding, so toolbar changes go through ToolbarBinding's setters rather than
   * through views.
   */
  public final ToolbarBinding toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  protected ItemSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView icon, ToolbarBinding toolbar, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icon = icon;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
