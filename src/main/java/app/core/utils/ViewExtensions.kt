/*
 * Gives views, edit texts, cursors and live data short extension forms that forward to
 * app.navigation.ViewUtils or to observeNonNull, often with several names for one call;
 * ViewExtensions repeats the main visibility helpers as plain functions.
 */
package app.core.utils

import android.database.Cursor
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation.ViewUtils
import com.google.android.material.snackbar.Snackbar

// The app.navigation.ViewUtils functions in the forms that callers of this package use.

fun View.show() = ViewUtils.show(this)

/**
 * hide, gone, makeGone, setGone and hideView all call ViewUtils.hide, and show, visible,
 * makeShown, makeVisible, showView and setVisible() all call ViewUtils.show, so each group behaves
 * the same.
 */
fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.invisible() = ViewUtils.makeInvisible(this)

fun View.makeShown() = ViewUtils.show(this)

fun View.makeVisible() = ViewUtils.show(this)

fun View.makeGone() = ViewUtils.hide(this)

fun View.makeInvisible() = ViewUtils.makeInvisible(this)

fun View.showView() = ViewUtils.show(this)

fun hideView(view: View) = ViewUtils.hide(view)

fun View.setGone() = ViewUtils.hide(this)

fun View.setInvisible() = ViewUtils.makeInvisible(this)

fun View.setVisible() = ViewUtils.show(this)

/**
 * setVisible(true) and showIf(true) go through ViewUtils.setVisible, not ViewUtils.show.
 */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.showIf(condition: Boolean) = ViewUtils.setVisible(this, condition)

fun View.enable() = ViewUtils.enable(this)

fun View.disable() = ViewUtils.disable(this)

fun View.fadeIn() = ViewUtils.fadeIn(this)

fun View.fadeOut() = ViewUtils.fadeOut(this)

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so call this only
 * while it is attached.
 */
fun Fragment.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(requireContext(), color)

/**
 * afterTextChanged and onTextChanged register the callback the same way, so both fire at the same
 * point.
 */
fun EditText.afterTextChanged(onChanged: (String) -> Unit) = addTextChangedListener(onChanged)

fun EditText.onTextChanged(onChanged: (String) -> Unit) = addTextChangedListener(onChanged)

/**
 * Reads the _ID column of the row the cursor is on, so move the cursor to a row first.
 */
val Cursor.contactId: String
    get() = getString(getColumnIndex(ContactsContract.Contacts._ID))

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: (T) -> Unit) = observeNonNull(owner, observer)

fun <T> LiveData<T>.observeWithOwner(owner: LifecycleOwner, observer: (T) -> Unit) = observeNonNull(owner, observer)

fun snackbar(view: View, msg: String, actionText: String, duration: Int, action: () -> Unit): Snackbar =
    ViewUtils.showSnackbarWithAction(view, msg, actionText, duration, actionListener = action)

fun snackbarWithRes(
    view: View,
    @StringRes textRes: Int,
    @StringRes actionTextRes: Int,
    duration: Int,
    action: () -> Unit
): Snackbar = ViewUtils.showSnackbar(view, textRes, actionTextRes, duration, actionListener = action)

object ViewExtensions {
    fun show(view: View) = ViewUtils.show(view)

    fun hide(view: View) = ViewUtils.hide(view)

    fun setVisible(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)

    fun showIf(view: View, condition: Boolean) = ViewUtils.setVisible(view, condition)
}
