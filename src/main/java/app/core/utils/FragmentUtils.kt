/*
 * Fragment helpers that forward to the activity or context extensions and do nothing while the
 * fragment has no activity or context.
 */
package app.core.utils

import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getDrawableOrNull(id: Int) = activity?.getDrawableOrNull(id)

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Fragment.hasPermission(permission: String): Boolean {
    // requireContext throws when the fragment has no context, unlike the other helpers here.
    return ContextCompat.checkSelfPermission(
        requireContext(),
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.showToast(@StringRes resId: Int) {
    context?.showToast(resId)
}

fun Fragment.showToast(text: String?) {
    context?.showToast(text)
}

object FragmentUtils {
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
}
