/*
 * Exposes four public view handles, assigned once by the subclass constructor: an image, a button,
 * a progress bar and a RecyclerView. The three-argument inflate adds the default binding component
 * and delegates. The four-argument form inflates LayoutIds.recyclerButton through inflateInternal
 * and casts the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;

public abstract class RecyclerButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order is image, button, progress, recyclerView, and every value goes straight to
   * the field of the same name without a null check.
   */
  protected RecyclerButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MaterialButton button, ProgressBar progress, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.button = button;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerButtonBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerButtonBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the inflated layout's binding is not a
    // RecyclerButtonBindingBase subclass.
    return (RecyclerButtonBindingBase)inflateInternal(inflater, LayoutIds.recyclerButton, root, attachToRoot, component);
  }
}
