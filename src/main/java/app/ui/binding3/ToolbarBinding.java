/*
 * Abstract holder for a MaterialToolbar with two bindable values: the title text and a nullable
 * Boolean that picks the navigation icon. ToolbarTitleBinding implements both setters and applies
 * the values on rebind.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected String title;

  @Bindable
  protected Boolean navigationVisible;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setNavigationVisible(@Nullable Boolean navigationVisible);
}
