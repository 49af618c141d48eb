package app.adapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapters that the binding classes call (setText, getTextString,
 * setTextWatcher): data binding's own TextViewBindingAdapter.
 */
public class BindingAdapters extends TextViewBindingAdapter {
}
