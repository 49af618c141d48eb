/*
 * Stores the earnings card's five views and declares three bindable strings. A subclass's
 * implementations of the abstract setters write those strings. The constructor only stores the
 * views its caller has already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the green total-earnings card: an icon, a label and a caption, the amount message built
 * from amount and firstName, and the lastName line.
 */
public abstract class GreenTotalEarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastNameText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView totalCaption;

  @NonNull
  public final ImageView totalIcon;

  @NonNull
  public final TextView totalLabel;

  @Bindable
  protected String firstName;

  @Bindable
  protected String lastName;

  @Bindable
  protected String amount;

  protected GreenTotalEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView totalCaption, TextView messageText, ImageView totalIcon, TextView totalLabel,
      TextView lastNameText) {
    // The view parameters come in a different order from the fields: caption, message, icon,
    // label, last name. A subclass must pass them in exactly this order, or the views are swapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.totalCaption = totalCaption;
    this.messageText = messageText;
    this.totalIcon = totalIcon;
    this.totalLabel = totalLabel;
    this.lastNameText = lastNameText;
  }

  /**
   * A subclass must store the value in the protected field above; this base class never writes it.
   */
  public abstract void setFirstName(@Nullable String firstName);

  public abstract void setLastName(@Nullable String lastName);

  public abstract void setAmount(@Nullable String amount);
}
