package app.core.widgets

import android.widget.TextView
import app.navigation.ViewUtils

// The app.navigation.ViewUtils drawable helpers in the forms that callers of this package use.

fun TextView.setDrawables(
    left: Pair<Int, Int?>? = null,
    right: Pair<Int, Int?>? = null,
    top: Pair<Int, Int?>? = null,
    bottom: Pair<Int, Int?>? = null
) = ViewUtils.setTextDrawables(this, left, right, top, bottom)

fun TextView.setDrawableClickListeners(
    onLeftClick: (() -> Unit)? = null,
    onRightClick: (() -> Unit)? = null
) = ViewUtils.setDrawableClickListeners(this, onLeftClick, onRightClick)
