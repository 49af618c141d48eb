/*
 * Adds start space before the first item and end space after the last item of a RecyclerView,
 * leaving inner items without offsets.
 */
package com.gartara.buydata.core.presentation.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class HorizontalEdgeSpaceDecorator(private val start: Int, private val end: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A one-item list matches 0 first, so it gets only the left offset.
        when (parent.getChildAdapterPosition(view)) {
            0 -> rect.left = start
            state.itemCount - 1 -> rect.right = end
        }

    }

}
