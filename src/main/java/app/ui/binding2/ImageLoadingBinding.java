package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that shows a progress bar beside a status image. It has no variables.
 */
public abstract class ImageLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView statusImage;

  protected ImageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.statusImage = statusImage;
  }
}
