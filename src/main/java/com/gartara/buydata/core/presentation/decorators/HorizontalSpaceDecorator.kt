/*
 * Gives each RecyclerView item a left offset of start and a right offset of end, except that when
 * excludeEdge is true the first item's left and the last item's right stay zero.
 */
package com.gartara.buydata.core.presentation.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class HorizontalSpaceDecorator(
    private val start: Int,
    private val end: Int,
    private val excludeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With a single item only the 0 branch runs, so its right offset is end and its left is
        // set only when excludeEdge is false.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                if (!excludeEdge)
                    rect.left = start
                rect.right = end
            }

            state.itemCount - 1 -> {
                if (!excludeEdge)
                    rect.right = end
                rect.left = start
            }

            else -> {
                rect.left = start
                rect.right = end
            }
        }
    }
}
