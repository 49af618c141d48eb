package app.navigation

import android.app.Activity

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import app.res.ResourceIdsPrimary
import app.ui.base.BaseActivity

import com.google.android.gms.common.GoogleApiAvailability
import com.gartara.domain.entity.base.Failure

import ui.base.BaseBottomSheetFragment
import ui.base.BaseFragment

fun handleFailure(activity: BaseActivity, failure: Failure) {
    // The order matters: Play Services failures are checked before the message-carrying and
    // generic cases.
    failure.run {
        if (this is Failure.ResolvableGooglePlayServicesError) {
            resolveGooglePlayError(activity, this)
        } else if (this is Failure.NoResolvableGooglePlayServicesError) {
            // The only handler on this dialog finishes the activity, so an unresolvable Play
            // Services error ends the screen.
            showExitDialog(activity)
        } else if (this is Failure.FailureWithMessage) {
            activity.showMessageDialog(
                message = msg,
                actionTitle = activity.getString(ResourceIdsPrimary.retry),
                retryAction = { retryAction.invoke() }
            )
        } else {
            // Failures without their own message fall back to a generic error text with a retry
            // button.
            activity.showGenericDialog(
                message = ResourceIdsPrimary.genericError,
                actionTitle = ResourceIdsPrimary.retry,
                retryAction = { retryAction.invoke() }
            )
        }
    }
}

fun handleFailureForFragment(fragment: BaseBottomSheetFragment, failure: Failure) {
    failure.run {
        if (this is Failure.ResolvableGooglePlayServicesError) {
            // If the fragment is detached, the resolvable error is dropped without any dialog.
            fragment.activity?.let { resolveGooglePlayError(it, this) }
        } else if (this is Failure.NoResolvableGooglePlayServicesError) {
            fragment.showExitDialogForFragment()
        } else if (this is Failure.FailureWithMessage) {
            fragment.showSnackbar(
                msg = msg.orEmpty(),
                action = fragment.getString(ResourceIdsPrimary.retry),
                retryAction = { retryAction.invoke() }
            )
        } else {
            fragment.showSnackbarRes(
                msg = ResourceIdsPrimary.genericError,
                action = ResourceIdsPrimary.retry,
                retryAction = { retryAction.invoke() }
            )
        }
    }
}

fun handleFailureWithDefaults(fragment: BaseFragment, failure: Failure) {
    // Same as handleFailureWithDelay with no delay.
    handleFailureWithDelay(fragment, failure, 0)
}

/**
 * The delay is passed only to the snackbar cases; Play Services dialogs are shown at once.
 */
fun handleFailureWithDelay(fragment: BaseFragment, failure: Failure, delay: Int = 0) {
    failure.run {
        if (this is Failure.ResolvableGooglePlayServicesError) {
            fragment.activity?.let { resolveGooglePlayError(it, this) }
        } else if (this is Failure.NoResolvableGooglePlayServicesError) {
            fragment.showExitDialogForFragment()
        } else if (this is Failure.FailureWithMessage) {
            fragment.showSnackbar(
                msg = msg.orEmpty(),
                action = fragment.getString(ResourceIdsPrimary.retry),
                delay = delay,
                retryAction = { retryAction.invoke() }
            )
        } else {
            fragment.showSnackbarRes(
                msg = ResourceIdsPrimary.genericError,
                action = ResourceIdsPrimary.retry,
                delay = delay,
                retryAction = { retryAction.invoke() }
            )
        }
    }
}

private fun showExitDialog(activity: Activity) {
    AlertDialog.Builder(activity)
            .setTitle(activity.getString(ResourceIdsPrimary.playServicesErrorTitle))
            .setMessage(activity.getString(ResourceIdsPrimary.playServicesErrorMessage))
            .setPositiveButton(activity.getString(ResourceIdsPrimary.playServicesErrorAction)) { _, _ ->
                activity.finish()
            }
            .create()
            .show()
}

private fun Fragment.showExitDialogForFragment() {
    activity?.let { showExitDialog(activity = it) }
}


fun resolveGooglePlayError(activity: Activity, failure: Failure.ResolvableGooglePlayServicesError) {
    val googleAPI = GoogleApiAvailability.getInstance()
    // Any result from the dialog returns to the activity under request code 100.
    googleAPI.showErrorDialogFragment(
        activity,
        failure.resultCode,
        100
    )
}
