/*
 * Adds a gap of space pixels above every row except adapter position 0. Equality and hashing
 * depend only on space, so two decorations with the same gap compare equal.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpaceItemDecoration) return false

        val otherDecoration = other
        return space == otherDecoration.space
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed reports NO_POSITION (-1), so it gets no gap either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space
        }
    }

    override fun hashCode(): Int {
        return space
    }

    override fun toString(): String {
        return "BodaSpaceItemDecoration(space=$space)"
    }

}
