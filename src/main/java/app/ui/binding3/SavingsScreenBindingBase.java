package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di6.LayoutIds;

/**
 * Base for the savings introduction screen: the included toolbar, an image, title, description,
 * a divider, the balance text, the start button and its progress bar. No variables.
 */
public abstract class SavingsScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView title;

  protected SavingsScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton startButton, View divider, ImageView image, ProgressBar progressBar,
      ToolbarBinding toolbarBinding, TextView description, TextView balanceText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.divider = divider;
    this.image = image;
    this.progressBar = progressBar;
    this.toolbarBinding = toolbarBinding;
    this.description = description;
    this.balanceText = balanceText;
    this.title = title;
  }

  @NonNull
  public static SavingsScreenBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The cast holds only if the
    // fragment_savings_introduction layout's binding extends this type.
    return (SavingsScreenBindingBase) inflateInternal(inflater, LayoutIds.fragment_savings_introduction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
