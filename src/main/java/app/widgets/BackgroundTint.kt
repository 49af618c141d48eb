/*
 * Recolors a view's background paint only when it is a ShapeDrawable; any other background, or
 * none, is left untouched.
 */
package app.widgets

import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.view.View

object BackgroundTint {
    
    @JvmStatic
    fun tintBackground(view : View, color: Int) {
        val background = view.background

        if (background is ShapeDrawable) {
            val paint: Paint = background.paint
            paint.setColor(color)
        }

    }
}
