package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.customview.sliderbutton.BodaSlideButton;

import app.res.LayoutIds;

/**
 * Base for the send details screen: the drop-off list in a scroll container, a toolbar, the
 * submit and cancel buttons, the slide button and its loading indicator. No variables.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final BodaSlideButton slideButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, RecyclerView itemList, ProgressBar loadingIndicator,
      NestedScrollView scrollContainer, BodaSlideButton slideButton, Button submitButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.scrollContainer = scrollContainer;
    this.slideButton = slideButton;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The cast holds only if the
    // fragment_send_drop_offs_list layout's binding extends this type.
    return (HomeScreenBinding) inflateInternal(inflater, LayoutIds.fragment_send_drop_offs_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
