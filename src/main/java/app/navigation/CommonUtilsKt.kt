/*
 * Standalone Kotlin extension helpers used across screens: Glide image loading into an ImageView,
 * showing and hiding the keyboard, margin and shake-animation tweaks for views, prompting for
 * location settings, launching intents, and formatting dates, numbers and ride states. The
 * functions share no state, and each reads what it needs from the Context, View or value it
 * extends. Date text goes through formatRelativeDateTime, which relies on isToday, isTomorrow and
 * formatDateAndHour, while appendBold builds on applySpans. The Fragment helpers call their
 * Context or Activity versions and return false or do nothing when the fragment has no context or
 * activity.
 */
package app.navigation

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.image.GlideProvider
import app.res.DrawableIds
import app.res.ResourceIdsPrimary

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.State

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.request.target.Target

import ui.CountryCode
import ui.formatAmount

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** All common methods and procedures used */

inline fun <reified T> Context.isServiceRunning(service: Class<T>) =
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningServices(Integer.MAX_VALUE)
                .any { it.service.className == service.name }

/**
 * Delegates to DateUtils, which compares calendar days in the device's default time zone.
 */
val Date.isToday:Boolean
    get() = DateUtils.isToday(this.time)

/**
 * Shifts the instant back by 86,400,000 ms (one day) and asks whether that lands on today, so
 * any time on the next calendar day counts.
 */
val Date.isTomorrow:Boolean
    get() = DateUtils.isToday(this.time - (1000 * 60 * 60 * 24))

/**
 * The request applies the placeholder as the fallback as well, so a null photoUrl shows the
 * placeholder instead of leaving the view empty; onReady and onFailed only observe the outcome.
 */
fun ImageView.loadImage(context: Context, photoUrl: String?, placeholderDrawable: Int = DrawableIds.imagePlaceholder, crossFade: Boolean = false,
                        onReady: () -> Unit = {}, onFailed: () -> Unit = {}) {

    val placeHolder = ContextCompat.getDrawable(context, placeholderDrawable)

    val options = RequestOptions()
        .placeholder(placeHolder)
        .fallback(placeHolder)

    GlideProvider.getRequestManager(context)
        .setDefaultRequestOptions(options)
            .load(photoUrl)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on with its normal handling, such as setting the
                // drawable on the view, after the callback runs.
                override fun onResourceReady(resource: Drawable?,
                               model: Any?, target: Target<Drawable>?,
                               dataSource: DataSource,
                               isFirstResource: Boolean): Boolean {
                    onReady()
                    return false
                }

                // Returning false lets Glide still show its error or fallback drawable after
                // onFailed runs.
                override fun onLoadFailed(e: GlideException?,
                               model: Any?, target: Target<Drawable>?,
                               isFirstResource: Boolean): Boolean {
                    onFailed()
                    return false
                }
            }).also {
                if (crossFade){
                    it.apply(RequestOptions.centerCropTransform())
                }
            }
        .into(this)
}

/**
 * The URL is trimmed before loading, so stray whitespace around an otherwise valid URL does not
 * fail the load. The placeholder id also serves as the error image, and the result is cropped to a
 * circle.
 */
fun ImageView.loadCircleImage(photoUrl: String?, placeholderDrawable: Int = DrawableIds.imagePlaceholder, crossFade: Boolean = false,
                        onReady: () -> Unit = {}, onFailed: () -> Unit = {}) {
    val options = RequestOptions()
        .placeholder(placeholderDrawable)
        .error(placeholderDrawable)

    GlideProvider.getRequestManager(context)
        .setDefaultRequestOptions(options)
        .load(photoUrl?.trim())
        .circleCrop()
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable?,
                           model: Any?, target: Target<Drawable>?,
                           dataSource: DataSource,
                           isFirstResource: Boolean): Boolean {
                onReady()
                return false
            }

            override fun onLoadFailed(e: GlideException?,
                           model: Any?, target: Target<Drawable>?,
                           isFirstResource: Boolean): Boolean {
                onFailed()
                return false
            }
        }).let {
            // The let hands on either the transformed builder or the original one, so the
            // crossFade choice decides which builder into() is called on.
            if (crossFade){
                it.apply(RequestOptions.centerCropTransform())
            } else {
                it
            }
        }
        .into(this)
}

/**
 * Uses Glide.with(this) directly instead of GlideProvider and scales with centerInside, so the
 * whole image fits the view instead of being cropped.
 */
fun ImageView.loadPlaceholderImage(imageUrl: String?) {
    Glide.with(this)
            .load(imageUrl)
            .placeholder(DrawableIds.photoPlaceholder)
            .error(DrawableIds.photoPlaceholder)
            .centerInside()
            .into(this)
}

inline fun <reified R: BroadcastReceiver> Context.registerReceiverForAction(receiver: R, action: String) {
    registerReceiver(receiver, IntentFilter(action))
}

/**
 * Returns null when the device is below sdk and no fallback is given, so callers must handle a
 * null result. For example, ifSdkOrElse(26, { a }) on API 24 yields null.
 */
inline fun <T> ifSdkOrElse(sdk: Int, fulfilled: () -> T, noinline unfulfilled: (() -> T)? = null): T? {
    return if (android.os.Build.VERSION.SDK_INT >= sdk) fulfilled.invoke() else unfulfilled?.invoke()
}

inline fun <T1, T2, R> ifBothNonNull(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * If the current layout params are not MarginLayoutParams, or are absent, the cast throws. The
 * catch then replaces them with a MATCH_PARENT by WRAP_CONTENT set, which drops any width and
 * height the view had.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    try {
        (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
    } catch (exception: Exception) {
        this.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .apply { setMargins(left, top, right, bottom) }
    }
}

/**
 * Each cycle moves the view right by scale pixels, back, left, and back again. repeatCount counts
 * extra runs, so the defaults play 21 cycles of 50 ms, about 1050 ms in all.
 */
fun View.createShakeAnimator(duration: Long = 50, repeatCount: Int = 20, scale: Float = 15.0F): ObjectAnimator {
    return ObjectAnimator
            .ofFloat(this, "translationX", 0.0F, scale, 0.0F, -1 * scale, 0.0F)
            .also {
                it.repeatCount = repeatCount
                it.duration = duration
            }
}

fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Activity.enableLocationServices() {
    // The second Builder argument is the update interval in milliseconds. The request is only used
    // to ask whether the current settings satisfy it.
    val locationRequest: LocationRequest = LocationRequest.Builder(100, 5000).build()

    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    // setAlwaysShow(true) asks the settings client to show its dialog even if the user declined it
    // before.
    builder.setAlwaysShow(true)

    val client = LocationServices.getSettingsClient(this)

    val locationSettingsResponseTask = client.checkLocationSettings(builder.build())

    locationSettingsResponseTask.addOnCompleteListener {
        // getResult throws ApiException when the check failed; on success nothing more happens.
        try { locationSettingsResponseTask.getResult(ApiException::class.java) } catch (exception: ApiException) {
            when(exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    val resolvable = exception as? ResolvableApiException
                    // The user's answer comes back to this activity's onActivityResult under
                    // request code 112233, so any handler there must match that number.
                    resolvable?.startResolutionForResult(this, 112233)
                }

                // Status codes other than these two are ignored without feedback.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> openLocationSettings()
            }
        }
    }
}

private fun Activity.openLocationSettings() {
    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
        // FLAG_ACTIVITY_NEW_TASK opens the system location settings screen as a separate task.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(this)
    }
}

/**
 * Unregistering a receiver that was never registered throws, usually IllegalArgumentException. Any
 * such exception is swallowed, so the call can be repeated.
 */
inline fun <reified R: BroadcastReceiver> Context.unregisterReceiverSafely(receiver: R) {
    try {
        unregisterReceiver(receiver)
    } catch (ignored: Exception) { /* Ignored */ }
}

fun Int.padWithZeros(requiredLength: Int): String {
    val strNumber = this.toString()
    val delta = requiredLength - strNumber.length
    // Example: 7.padWithZeros(3) gives strNumber "7" and delta 2, so it returns "00" followed by
    // "7".formatAmount(). A number already as long as requiredLength, or a requiredLength of zero
    // or less, gets no zeros.
    return if (requiredLength > 0 && delta > 0) "0".repeat(delta) + strNumber.formatAmount()
    else strNumber.formatAmount()
}

/**
 * The bold span covers only the text appended here, because applySpans records the start before
 * appending.
 */
fun SpannableStringBuilder.appendBold(str: String): SpannableStringBuilder {
    return this.applySpans(listOf(StyleSpan(Typeface.BOLD))) { append(str) }
}

/**
 * Returns false only when no activity can handle the URL. Other exceptions, for example from a
 * malformed URI scheme, are not caught.
 */
fun Context.openUrl(url: String, newTask: Boolean = false): Boolean {
    return try {
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = Uri.parse(url)
        if (newTask) {
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(webIntent)
        true
    } catch (activityNotFoundException: ActivityNotFoundException) {
        activityNotFoundException.printStackTrace()
        false
    }
}

fun Context.dialPhone(phoneNumber: String) {
    // ACTION_CALL places the call directly, which Android permits only when the CALL_PHONE
    // permission is granted. Nothing here catches the resulting exception.
    val intent = Intent(Intent.ACTION_CALL)
    intent.data = Uri.parse("tel:$phoneNumber")
    startActivity(intent)
}

/**
 * Appends dateString right after the dd/MM/yyyy date, so callers pass a string that carries its
 * own separator, such as ", 9:30AM".
 */
private fun formatDateAndHour(date: Date, dateString: String): String {
    val sb = StringBuilder()
    sb.append(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date))
    sb.append(dateString)
    return sb.toString()
}

/**
 * toInt() truncates toward zero, so 2.9 is shown as 2 and -1.5 as -1.
 */
fun Double.formatQuantity(resources: Resources): String {
    return resources.getString(ResourceIdsPrimary.quantityFormat, this.toInt())
}

fun Date.formatDate(pattern: String = "dd/MM/yyyy"): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

fun Date.formatRelativeDateTime(resources: Resources, dayInWords: Boolean): String {
    val timeFormatter = SimpleDateFormat(", h:mma", Locale.getDefault())
    val df = DateFormatSymbols(Locale.getDefault())
    // The AM and PM markers are forced to English, so the time reads the same in every locale, for
    // example ", 9:30AM".
    df.amPmStrings = arrayOf("AM", "PM")
    timeFormatter.dateFormatSymbols = df

    val timeString = timeFormatter.format(this)

    // Today is checked before tomorrow. With dayInWords false, or for any other day, the output is
    // the full date plus the time, as in "dd/MM/yyyy, h:mmAM".
    return if (dayInWords) {
        if (this.isToday)  {
            resources.getString(ResourceIdsPrimary.today) + timeString
        } else if (this.isTomorrow) {
            resources.getString(ResourceIdsPrimary.tomorrow) + timeString
        } else {
            formatDateAndHour(this, timeString)
        }
    } else {
        formatDateAndHour(this, timeString)
    }
}

fun Date.formatTime(): String {
    val timeFormatter = SimpleDateFormat("h:mma", Locale.getDefault())
    val df = DateFormatSymbols(Locale.getDefault())
    df.amPmStrings = arrayOf("AM", "PM")
    timeFormatter.dateFormatSymbols = df

    return timeFormatter.format(this)
}

/**
 * Each matched state is mapped to its localized string and uppercased with the default locale. Any
 * state not listed yields an empty label.
 */
fun State.getRideStateLabel(resources: Resources): String {
    var text = ""
    when (this) {
        State.ARRIVED, State.DROPPEDOFF -> text = resources.getString(ResourceIdsPrimary.rideStateCompleted)
                .uppercase(Locale.getDefault())
        State.DRIVERCANCELLED, State.PASSENGERCANCELLED -> text = resources.getString(ResourceIdsPrimary.rideStateCancelled)
                .uppercase(Locale.getDefault())
        State.TERMINATED -> text = resources.getString(ResourceIdsPrimary.rideStateTerminated)
                .uppercase(Locale.getDefault())
        State.DRIVERREJECTED -> text = resources.getString(ResourceIdsPrimary.rideStateRejected)
                .uppercase(Locale.getDefault())
        State.MISSED -> text = resources.getString(ResourceIdsPrimary.rideStateMissed)
                .uppercase(Locale.getDefault())
        else -> {}
    }

    return text
}

/**
 * Matches the whole string exactly, not a prefix, so only the bare codes "256" and "254" are
 * recognized; any other input gives an empty result. Matched codes are lowercased.
 */
fun getCountryFromPhone(phone: String): String {
    val umocashCountryCode = when (phone) {
        "256" -> CountryCode.UGANDA.code
        "254" -> CountryCode.KENYA.code
        else -> ""
    }
    return umocashCountryCode.lowercase()
}

/**
 * Written as an exhaustive when expression, so adding a DropOffState value fails compilation until
 * it is mapped here.
 */
@StringRes
fun DropOffState.getDropOffStateStringRes() = when(this) {
    DropOffState.UNDELIVERED -> ResourceIdsPrimary.dropOffUndelivered
    DropOffState.DELIVERED -> ResourceIdsPrimary.dropOffDelivered
    DropOffState.FAILED -> ResourceIdsPrimary.dropOffFailed
}

/***********************************************************************************************
 * Common Extension functions
 ***********************************************************************************************/
fun Context.hasPermission(permission: String): Boolean =
        checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED

fun Activity.hideKeyboard() {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = this.currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        // A fresh View is created only to have something to read a window token from, so the call
        // below never receives a null view.
        view = View(this)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * This procedure hide the keyboard
 * From a Fragment
 */
fun Fragment.hideKeyboardOfFragment() {
    activity?.hideKeyboard()
}

/**
 * This procedure hide the keyboard
 * From a View
 */
fun Context.hideKeyboardFromView(view: View?) {
    view?.let {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Toggles the soft keyboard when the input method is active
 */
fun View.toggleKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)?.apply {
        // Toggles only while the input method is active; otherwise the call does nothing.
        if(isActive) toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Every span in the list is applied over the same range, from the length before op ran to the
 * length after it. For "Hi " plus appended "you", that range is 3 to 6. INCLUSIVE_EXCLUSIVE means
 * text inserted at the range's start joins the span, but text added at its end does not.
 */
fun SpannableStringBuilder.applySpans(span: List<CharacterStyle>, op: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val start = length
    op(this)
    span.forEach {
        setSpan(
            it,
            start,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

fun Context.isAppIgnoringBatteryOptimizations(): Boolean {
    val powerManager = (getSystemService(Context.POWER_SERVICE) as PowerManager)
    return powerManager.isIgnoringBatteryOptimizations(packageName)
}

fun isFragmentIgnoringBatteryOptimizations(fragment: Fragment): Boolean =
        fragment.context?.isAppIgnoringBatteryOptimizations() ?: false

/**
 * Returns true only when both the GPS and network providers are on. With either one disabled, it
 * returns false.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun Fragment.isLocationEnabled(): Boolean =
        context?.isLocationEnabled() ?: false

fun Context.isNetworkConnected(): Boolean {
  val cm = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
  val activeNetwork = cm.activeNetworkInfo
  // A null active network, as with no connection, yields false.
  return activeNetwork != null && activeNetwork.isConnected
}
