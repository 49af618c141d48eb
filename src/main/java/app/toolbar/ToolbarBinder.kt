/*
 * Applies a ToolbarConfig to a Toolbar found in the container view, wiring the navigation click
 * and, when set, the title.
 */
package app.toolbar

import android.view.View
import androidx.appcompat.widget.Toolbar

class ToolbarBinder(private val builder: ToolbarConfig, private val container: View) {

    fun bind() {
        // -1 marks an unset toolbar id or title
        if (builder.resId == -1) return
        // If no view with that id exists, binding stops without changes.
        val toolbar = container.findViewById<Toolbar>(builder.resId) ?: return
        toolbar.setNavigationOnClickListener { builder.navigationAction() }
        if (builder.title != -1) toolbar.setTitle(builder.title)
    }
}
