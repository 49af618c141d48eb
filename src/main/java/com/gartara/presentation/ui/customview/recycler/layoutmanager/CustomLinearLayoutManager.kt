/*
 * Vertical linear layout manager whose vertical scrolling stays off until verticalScrollEnabled is
 * set to true.
 */
package com.gartara.presentation.ui.customview.recycler.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager constructor() : LinearLayoutManager(null) {

    var verticalScrollEnabled: Boolean = false

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled
    }
}
