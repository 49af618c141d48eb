package app.adapters;

import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * The image binding adapter that the binding classes call (setImageDrawable): data binding's own
 * ImageViewBindingAdapter.
 */
public class ImageBindingAdapter extends ImageViewBindingAdapter {
}
