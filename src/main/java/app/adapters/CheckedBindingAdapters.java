package app.adapters;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * The checked-state binding adapter that the binding classes call (setChecked): data binding's
 * own CompoundButtonBindingAdapter.
 */
public class CheckedBindingAdapters extends CompoundButtonBindingAdapter {
}
