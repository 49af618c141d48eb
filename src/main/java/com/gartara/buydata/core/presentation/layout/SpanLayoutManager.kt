/*
 * Works as a LinearLayoutManager that, while the adapter holds at most maxItemCount items,
 * disables scrolling and sizes each item's layout params to an equal share of the space along its
 * orientation. Once the count exceeds maxItemCount it keeps the parent's params and allows
 * scrolling. All three generate methods route through spanLayoutSize for the shared sizing.
 */
package com.gartara.buydata.core.presentation.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

public class SpanLayoutManager(
    context: Context,
    orientation: Int,
    private val maxItemCount: Int,
    private val decoratedSpacing: Int = 0,
) : LinearLayoutManager(context, orientation, false) {

    /**
     * decoratedSpacing is subtracted only here, so vertical sizing ignores it.
     */
    private val horizontalSpace: Int
        get() = width - paddingRight - paddingLeft - decoratedSpacing

    private val verticalSpace: Int
        get() = height - paddingBottom - paddingTop

    // Splits the available space equally between all items
    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL) {
            // E.g. width 1000, no padding, decoratedSpacing 40 and 3 items give 960 / 3 = 320 per
            // item.
            layoutParams.width =
                (horizontalSpace.toDouble() / itemCount).roundToInt()

        } else if (orientation == VERTICAL) {
            layoutParams.height = (verticalSpace.toDouble() / itemCount).roundToInt()
        }
        return layoutParams
    }


    /**
     * Scrolling turns on exactly when the generate methods stop equal sizing, so items never
     * overflow without being scrollable.
     */
    override fun canScrollHorizontally(): Boolean {
        return itemCount > maxItemCount
    }

    override fun canScrollVertically(): Boolean {
        return itemCount > maxItemCount
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        if (itemCount > maxItemCount)
            return super.generateDefaultLayoutParams()
        return spanLayoutSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        if (itemCount > maxItemCount)
            return super.generateLayoutParams(context, attrs)
        return spanLayoutSize(super.generateLayoutParams(context, attrs))
    }

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        if (itemCount > maxItemCount)
            return super.generateLayoutParams(layoutParams)
        return spanLayoutSize(super.generateLayoutParams(layoutParams))

    }
}
