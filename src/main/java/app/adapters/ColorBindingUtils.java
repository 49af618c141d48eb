package app.adapters;

import androidx.databinding.adapters.Converters;

/**
 * The colour conversions that the binding classes call (convertColorToDrawable,
 * convertColorToColorStateList): data binding's own Converters.
 */
public class ColorBindingUtils extends Converters {
}
