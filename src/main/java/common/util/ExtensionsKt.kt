/*
 * Holds small extensions used across screens: opening a URL, date and number formatting, a PIN
 * confirmation flow, LiveData observation, view visibility and click helpers, and analytics
 * tracking for fragments, bottom sheets and dialogs. The analytics variants all end in a
 * CompositeAnalytics.trackEvent call on the host's analyticsService. The PIN helper chains
 * analytics, showing the dialog and a fragment-result listener that is keyed by a shared string.
 */
package common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import analytics.CompositeAnalytics
import analytics2.AnalyticsEventBase
import app.core.utils.makeGone
import app.core.utils.makeInvisible
import app.core.utils.makeShown
import app.core.utils.makeVisible
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.android_core_ui.presentation.BaseDialogFragment
import com.gartara.android_core_ui.presentation.BaseFragment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import savings.analytics.SavingsEvents
import wallet5.InteractorProvider

/**
 * Returns false only when no activity handles the VIEW intent. Other exceptions propagate to the
 * caller.
 */
fun Context.openUrl(url: String?, newTask: Boolean = false): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        if (newTask) {
            // newTask adds FLAG_ACTIVITY_NEW_TASK for callers that need the activity started in a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        ex.printStackTrace()
        return false
    }
    return true
}

/**
 * Delegates to DateFormatHelper.convertFormat. For example, "2021-03-05" with the pattern
 * "yyyy-MM-dd" gives "03/05/2021" under the default output pattern.
 */
fun String.convertDateFormat(oldFormat: String, newFormat: String = "MM/dd/yyyy"): String =
    DateFormatHelper.convertFormat(oldFormat, this, newFormat)

fun BaseFragment.showPinDialog(
    interactorProvider: InteractorProvider,
    onSuccess: () -> Unit
) {
    val fragment = this
    // The same request key is used to create the dialog and to listen for its result. Both places
    // must change together, or the result never reaches the listener.
    val dialog = interactorProvider.uiInteractor.createPinDialog("pin_request_key")

    fragment.trackAnalyticsForFragment(
        SavingsEvents.events.pinRequested()
    )

    fragment.showDialog(dialog)
    // The listener is registered on the dialog after it is shown. onSuccess runs only when
    // isPinConfirmed accepts the result bundle, and any other result is ignored.
    dialog.setFragmentResultListener("pin_request_key") { _, result ->
        if (interactorProvider.uiInteractor.isPinConfirmed(result)) {
            onSuccess()
        }
    }
}

fun Fragment.getColorFromFragment(color: Int): Int{
    return ContextCompat.getColor(
            requireContext(),
            color
    )
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    return if (isVisible) {
        makeShown()
    } else {
        makeInvisible()
    }
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    return if (isVisible) {
        makeVisible()
    } else {
        makeGone()
    }
}

/**
 * Removes commas, parses the text as a Long and regroups it in US style. For example, "1234567"
 * and "1,234,567" both give "1,234,567". Decimals, an empty string or any other non-integer text
 * throw NumberFormatException, which is caught, so the function returns "".
 */
fun String.formatWithCommas(): String {
    var formattedString = ""
    try {
        val stringWithoutCommas = if (this.contains(",")) Regex(",").replace(this, "") else this
        val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
        decimalFormat.applyPattern("#,###,###,###")
        formattedString = decimalFormat.format(stringWithoutCommas.toLong())

    } catch (ex: NumberFormatException) {
        ex.printStackTrace()
    }

    return formattedString
}

fun String.stripCommas(): String = this.replace(",", "")

/**
 * Forwards every value the LiveData emits to the lambda, under owner's lifecycle.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(owner, Observer<T> { observer(it) })
}

/**
 * The extension and this plain function compile to the same JVM static signature, so the JvmName
 * gives them distinct names.
 */
@JvmName("observeNonNullOf")
fun <T> observeNonNull(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    data.observeNonNull(owner, observer)

fun BaseFragment.trackAnalyticsForFragment(event: AnalyticsEventBase) {
    (analyticsService.get() as CompositeAnalytics).trackEvent(event)
}

fun BaseBottomSheet.trackAnalyticsForBottomSheet(event: AnalyticsEventBase) {
    (analyticsService.get() as CompositeAnalytics).trackEvent(event)
}

fun BaseDialogFragment.trackAnalyticsForActivity(event: AnalyticsEventBase) {
    (analyticsService.get() as CompositeAnalytics).trackEvent(event)
}

/**
 * These aliases let callers use either suffix. Each one calls the matching tracker above.
 */
fun BaseFragment.trackAnalyticsForActivity(event: AnalyticsEventBase) = trackAnalyticsForFragment(event)

fun BaseBottomSheet.trackAnalyticsForFragment(event: AnalyticsEventBase) = trackAnalyticsForBottomSheet(event)

/**
 * The JvmName again keeps this from clashing with the extension overload that has the same JVM
 * signature.
 */
@JvmName("trackAnalyticsForActivityOf")
fun trackAnalyticsForActivity(fragment: BaseFragment, event: AnalyticsEventBase) =
    fragment.trackAnalyticsForFragment(event)

@JvmName("trackAnalyticsForFragmentOf")
fun trackAnalyticsForFragment(fragment: BaseBottomSheet, event: AnalyticsEventBase) =
    fragment.trackAnalyticsForBottomSheet(event)

fun View.setOnClick(onClick: () -> Unit) {
    setOnClickListener { onClick.invoke() }
}
