/*
 * Each function forwards to an app.navigation function that does the same job, imported under an
 * alias so it does not clash with the name defined here. The wrappers only move arguments: a
 * Context parameter becomes the receiver, and the phone String receiver becomes a plain argument.
 */
package navigation

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation.LiveDataUtils
import app.navigation.getCountryFromPhone as countryFromPhone
import app.navigation.hasPermission as hasPermissionOf
import app.navigation.isAppIgnoringBatteryOptimizations as isIgnoringBatteryOptimizations
import app.navigation.isLocationEnabled as isLocationEnabledOn
import app.navigation.setMargins as setMarginsOf

// The app.navigation utilities in the forms that callers of this package use.

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) = setMarginsOf(left, top, right, bottom)

fun String.getCountryFromPhone() = countryFromPhone(this)

fun hasPermission(context: Context, permission: String) = context.hasPermissionOf(permission)

fun isAppIgnoringBatteryOptimizations(context: Context) = context.isIgnoringBatteryOptimizations()

fun isLocationEnabled(context: Context) = context.isLocationEnabledOn()

/**
 * The receiver becomes the owner argument of LiveDataUtils.observeNonNull, and data and action
 * pass through unchanged.
 */
fun <T> LifecycleOwner.observeNonNull(data: LiveData<T>, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(this, data, action)
