/*
 * Abstract view holder for the details panel: four buttons, a card, an input field, an icon, a
 * progress bar, two text views and a nested binding for the included toolbar. It carries two
 * bindable values, a Boolean held in the enabled field and the input text. DetailsPanelFullBinding
 * implements their setters by marking them dirty and scheduling a rebind. The inflate methods
 * build the tree from the details_panel layout id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DetailsPanelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ItemSavingsBinding customizeToolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Written by setButtonsEnabled. In DetailsPanelFullBinding, true disables the add, remove and
   * cancel buttons and the input, hides save and shows the progress bar; null counts as false.
   */
  @Bindable
  protected Boolean enabled;

  /**
   * Passed unchanged, including null, to the input field's text adapter.
   */
  @Bindable
  protected String inputText;

  protected DetailsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, MaterialButton removeButton, MaterialButton saveButton,
      MaterialButton cancelButton, CardView cardView, EditText inputField, ImageView icon,
      ProgressBar progress, ItemSavingsBinding customizeToolbar, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.inputField = inputField;
    this.icon = icon;
    this.progress = progress;
    this.customizeToolbar = customizeToolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DetailsPanelBinding>inflateInternal(inflater, app.di6.LayoutIds.details_panel, root, attachToRoot, component);
  }

  public abstract void setButtonsEnabled(@Nullable Boolean enabled);

  public abstract void setInputText(@Nullable String inputText);
}
