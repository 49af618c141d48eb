package views

import android.view.View
import app.navigation.ViewUtils

// The app.navigation.ViewUtils functions in the forms that callers of this package use.

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.disable() = ViewUtils.disable(this)
