package bindingadapters

import android.view.View

/**
 * The visibility that a boolean binding expression stands for.
 */
object ViewVisibility {
    // True shows the view; false removes it from the layout.
    @JvmStatic
    fun of(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
