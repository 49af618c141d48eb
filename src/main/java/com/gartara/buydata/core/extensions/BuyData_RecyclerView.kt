/*
 * Raises a container's elevation in step with how far the given RecyclerView has scrolled, capped
 * at liftTill.
 */
package com.gartara.buydata.core.extensions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal fun ViewGroup.liftOnScroll(view: RecyclerView, liftTill: Int) {
    val maxScrollDistance = view.top + 200
    var totalScrollDistance = 0

    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(view, dx, dy)

            totalScrollDistance += dy
            // Clamped at zero so scrolling back past the start never yields negative elevation.
            totalScrollDistance = totalScrollDistance.coerceAtLeast(0)

            // With view.top 0 the max is 200, so after 100px of scrolling f is 0.5 and liftTill 8
            // gives elevation 4.
            val f = totalScrollDistance.toFloat() / maxScrollDistance
            val d = (f * liftTill).coerceAtMost(liftTill.toFloat())
            this@liftOnScroll.elevation = d
        }
    })
}
