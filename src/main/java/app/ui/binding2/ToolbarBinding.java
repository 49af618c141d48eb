/*
 * Holds the toolbar's back button and title views, plus the title and showBackButton values that a
 * subclass's setters are left to store. Both inflate methods go through inflateInternal with the
 * toolbar layout. The three-argument form only adds DataBindingUtil's default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.presentation.R;

/**
 * Binding of the app's toolbar: a back button and a title. showBackButton shows or hides the back
 * button.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  /**
   * This stays null until a subclass's setTitle stores a value.
   */
  @Nullable
  protected String title;

  /**
   * This is false until a subclass's setShowBackButton stores a value.
   */
  protected boolean showBackButton;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setShowBackButton(boolean showBackButton);

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument sets the result type; the result is usable only if the layout's binding
    // extends ToolbarBinding.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.gartara_toolbar, root,
        attachToRoot, component);
  }
}
