/*
 * Holds the ten views of the account info card as public final fields, so code using the binding
 * can fill them directly. It declares no variables and no binding logic. The constructor only
 * stores the views it receives from a subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for the deposit account info card, which the deposit screen includes: the card and its
 * title, summary, detail, extra and total lines. No variables.
 */
public abstract class ButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView extraValue;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView note;

  /**
   * The ten views follow the three base arguments in the same order as the fields, card first and
   * note last; a subclass must keep that order.
   */
  protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView title, TextView summaryLabel, TextView subtitle,
      TextView detailLabel, TextView detail, TextView extra, TextView extraValue,
      TextView totalLabel, TextView note) {
    // The base class receives the component, root and local field count; the views are stored only
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.title = title;
    this.summaryLabel = summaryLabel;
    this.subtitle = subtitle;
    this.detailLabel = detailLabel;
    this.detail = detail;
    this.extra = extra;
    this.extraValue = extraValue;
    this.totalLabel = totalLabel;
    this.note = note;
  }
}
