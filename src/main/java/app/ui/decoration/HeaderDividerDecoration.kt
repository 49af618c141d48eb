/*
 * Draws a horizontal divider under each visible row when the RecyclerView adapter is a
 * StateListAdapter or PlaceholderListAdapter. The drawable and inset margin are resolved once in
 * init. onDraw spans header rows across the full width and insets other rows by the margin. Rows
 * that are not selected and the last adapter position get no divider, and rows whose item lookup
 * throws fall back to full width.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PlaceholderListAdapter
import app.adapter.StateListAdapter
import app.listitems.ListItem
import app.res.DimenIds
import app.res.DrawableIds

class HeaderDividerDecoration(
        private val context: Context,
        private val marginRes: Int = DimenIds.marginDefault,
        resId: Int = DrawableIds.divider
) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    private val bounds = Rect()
    private var dividerMargin = 0
    private var divider: Drawable? = null

    init {
        val style = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val divider = ContextCompat.getDrawable(context, resId)
        if (divider != null) {
            // The margin is read only when the drawable resolves; otherwise it stays 0.
            dividerMargin = context.resources.getDimensionPixelSize(marginRes)
            this.divider = divider
        }
        // resId must resolve to a drawable, otherwise the !! throws during construction.
        setDrawable(this.divider!!)
        style.recycle()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val leftMargined = dividerMargin
        val left: Int
        val right: Int
        val rightMargined: Int

        val stateAdapter = parent.adapter as? StateListAdapter<*>
        val placeAdapter = parent.adapter as? PlaceholderListAdapter<*>

        // With width 400, both paddings 16 and margin 24, left is 16 and right is 384. An inset
        // row then spans from x 24 to 360, because leftMargined is the margin itself and not left
        // plus the margin.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            rightMargined = right - dividerMargin
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            right = parent.width
            rightMargined = right - dividerMargin
            left = 0
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The divider sits just inside the bottom of the decorated bounds and follows
            // translationY. For example, bottom 200 with translationY 3.4 gives 203, and an
            // intrinsic height of 2 puts top at 201.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider!!.intrinsicHeight

            if (stateAdapter != null) {
                val position = parent.getChildAdapterPosition(child)
                var isSelected = true
                // A lookup that throws, such as NO_POSITION -1 indexing out of range or an item
                // that is not a ListItem, leaves isSelected true and uses full-width bounds.
                try {
                    val listItem = stateAdapter.items[position] as ListItem
                    isSelected = listItem.isSelected
                    // Headers get a full-width divider, other items an inset one
                    if (listItem.viewType == ListItem.ViewType.HEADER) {
                        divider!!.setBounds(left, top, right, bottom)
                    } else {
                        divider!!.setBounds(leftMargined, top, rightMargined, bottom)
                    }
                } catch (e: Exception) {
                    divider!!.setBounds(left, top, right, bottom)
                }

                // setBounds has already run here, but nothing is drawn for the last position or
                // for an unselected item.
                if (position != stateAdapter.itemCount - 1 && isSelected) {
                    divider!!.draw(canvas)
                }
            }

            // This branch applies the same header, selection and last-position rules to
            // PlaceholderListAdapter items.
            if (placeAdapter != null) {
                val position = parent.getChildAdapterPosition(child)
                var isSelected = true
                try {
                    val listItem = placeAdapter.items[position] as ListItem
                    isSelected = listItem.isSelected
                    if (listItem.viewType == ListItem.ViewType.HEADER) {
                        divider!!.setBounds(left, top, right, bottom)
                    } else {
                        divider!!.setBounds(leftMargined, top, rightMargined, bottom)
                    }
                } catch (e: Exception) {
                    divider!!.setBounds(left, top, right, bottom)
                }

                if (position != placeAdapter.itemCount - 1 && isSelected) {
                    divider!!.draw(canvas)
                }
            }
        }
        // Undoes the clipRect applied when clipToPadding is set.
        canvas.restore()
    }
}
