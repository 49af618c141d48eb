/*
 * Gives every RecyclerView item the same offsets on each side, taken from optional dimension
 * resources; a side left null gets 0.
 */
package app.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    private val context: Context,
    private val topDimensionRes: Int? = null,
    private val bottomDimensionRes: Int? = null,
    private val leftDimensionRes: Int? = null,
    private val rightDimensionRes: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The resources are resolved again on each call, once per side. getDimensionPixelOffset
        // truncates to whole pixels, so 8.5px becomes 8.
        val topValue = topDimensionRes?.let { context.resources.getDimensionPixelOffset(it) } ?: 0
        val bottomValue =
            bottomDimensionRes?.let { context.resources.getDimensionPixelOffset(it) } ?: 0
        val leftValue = leftDimensionRes?.let { context.resources.getDimensionPixelOffset(it) } ?: 0
        val rightValue =
            rightDimensionRes?.let { context.resources.getDimensionPixelOffset(it) } ?: 0

        // All four sides are assigned, so any values already in outRect are overwritten rather
        // than added to.
        with(outRect) {
            top = topValue
            bottom = bottomValue
            left = leftValue
            right = rightValue
        }
    }

}
