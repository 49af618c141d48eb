/*
 * Holds typed references to the views of the account_detail layout and inflates that layout into a
 * binding; AccountDetailBindingImpl supplies setItem and the logic that writes the held
 * ResumeDeductionDataHolder into the title, subtitle, value and date views. Every view field is
 * final and set once by the constructor, while item changes only through setItem. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which creates the binding for that layout id
 * and casts it to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di6.LayoutIds;
import ui.resumededuction.ResumeDeductionDataHolder;

public abstract class AccountDetailBinding extends ViewDataBinding {
  /**
   * Last value passed to setItem. It is null until the first call, and the subclass reads it on
   * each rebind.
   */
  protected ResumeDeductionDataHolder item;

  public final MaterialButton saveButton;

  public final Button cancelButton;

  public final LinearLayout contentLayout;

  public final ImageButton closeButton;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final MaterialTextView subtitleText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView amountText;

  public final TextView dateText;

  public final View divider;

  public final CardView cardView;

  /**
   * Receives views already located in the inflated hierarchy by the subclass. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected AccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, Button cancelButton, LinearLayout contentLayout,
      ImageButton closeButton, TextView titleText, ProgressBar progressBar,
      MaterialTextView subtitleText, TextView valueText, TextView labelText, TextView amountText,
      TextView dateText, View divider, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.divider = divider;
    this.cardView = cardView;
  }

  /**
   * Stores the item and schedules a rebind. A null item leaves every value read from it at its
   * default.
   */
  public abstract void setItem(@Nullable ResumeDeductionDataHolder item);

  @NonNull
  public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutIds.account_detail selects the layout. attachToRoot decides whether the inflated view
    // is added to root, as with LayoutInflater.
    return ViewDataBinding.<AccountDetailBinding>inflateInternal(inflater, LayoutIds.account_detail, root, attachToRoot, component);
  }
}
