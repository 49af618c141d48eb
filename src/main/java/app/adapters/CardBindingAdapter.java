package app.adapters;

import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * The background binding adapter that the binding classes call (setBackground): data binding's
 * own ViewBindingAdapter.
 */
public class CardBindingAdapter extends ViewBindingAdapter {
}
