/*
 * Coordinates runtime permission requests for the fragment or activity that was bound last, and
 * delivers the outcomes to a PermissionResultHandler. A bind stores lambdas for requesting,
 * checking status and falling back to the settings screen. requestPermissions uses them to find
 * missing permissions and keeps one pending handler keyed by a request code. The host forwards its
 * result to onRequestPermissionsResult, which either opens the settings dialog or holds the result
 * until ready runs on resume.
 */
package com.gartara.presentation.permissions

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import permission.ActivityPermissionObserver
import permission.FragmentPermissionObserver
import permission.PermissionResultHandler
import app.res.ResourceIdsPrimary
import utils.ifBothNonNull
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.absoluteValue

class PermissionManager : FragmentPermissionObserver, ActivityPermissionObserver {

    /**
     * Set by bindFragment or bindActivity, and all four lambdas are replaced together on each
     * bind. Using them before any bind throws on the !! dereferences.
     */
    private var requester: ((Array<String>, Int) -> Unit)? = null

    private var fallbackAction: (() -> Unit)? = null

    private var contextChecker: ((String) -> Pair<String, PermissionStatus>)? = null

    private var activityChecker: ((String) -> Pair<String, PermissionStatus>)? = null

    /**
     * Holds at most one handler, since requestPermissions returns early while it is non-empty. The
     * entry is removed as soon as its result arrives.
     */
    private val pendingRequests = HashMap<Int, PermissionResultHandler>()

    /**
     * Results kept until ready() dispatches them, keyed by request code.
     */
    private val deferredResults = HashMap< Int, DeferredResult>()

    /**
     * This holds the mandatory flag from the latest accepted requestPermissions call and is read when the
     * result arrives.
     */
    private val mandatory = AtomicBoolean()

    @Suppress("DEPRECATION")
    @TargetApi(Build.VERSION_CODES.M)
    override fun bindFragment(fragment: Fragment?) {
        requester = { permissions, key -> fragment?.requestPermissions(permissions, key) }
        fallbackAction = {
            fragment.ifBothNonNull(fragment?.context) { host, ctx ->
                showSettingsDialog(ctx) { i, rq -> host.startActivityForResult(i, rq) }
            }
        }
        contextChecker = { checkContextPermission(fragment?.context, it) }
        activityChecker = { checkActivityPermission(fragment?.activity, it) }
    }

    @Suppress("DEPRECATION")
    @TargetApi(Build.VERSION_CODES.M)
    override fun bindActivity(activity: Activity?) {
        requester = { permissions, key -> activity?.requestPermissions(permissions, key) }
        fallbackAction = {
            if (activity != null) {
                showSettingsDialog(activity) { i, rq -> activity.startActivityForResult(i, rq) }
            }
        }
        contextChecker = { checkContextPermission(activity, it) }
        activityChecker = { checkActivityPermission(activity, it) }
    }

    fun hasPermission(context: Context?, permission: String): Boolean {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Ignores codes it did not issue. Only the permissions denied in this result are rechecked. If
     * one is now PermanentlyDenied and the request was mandatory, the settings dialog opens and
     * the handler is dropped without being called.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!pendingRequests.containsKey(requestCode)) return
        val handler = pendingRequests.remove(requestCode)
            ?: return
        val hasMissPermission = grantResults.any { it == PackageManager.PERMISSION_DENIED }
        if (hasMissPermission) {
            val missPermission =
                permissions.filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_DENIED }
                    .map { activityChecker!!.invoke(it) }.any {
                    it.second == PermissionStatus.PermanentlyDenied
                }
            if (missPermission && mandatory.get()) {
                fallbackAction!!.invoke()
                return
            }
        }
        // Otherwise the result, including a fully granted one, waits for ready() instead of
        // reaching the handler now.
        deferredResults[requestCode] = DeferredResult(handler, permissions, grantResults, mandatory.get())
    }


    /**
     * Needs a prior bind. It returns with no callback while another request is pending and throws
     * IOException for an empty list. Permissions already granted are left out of the system
     * request, and if none are missing, granted runs at once.
     */
    fun requestPermissions(
        permissionRequired: List<String>,
        granted: (() -> Unit),
        denied: (List<String>, Boolean) -> Unit,
        mandatory: Boolean
        ) {
        if (pendingRequests.isNotEmpty()) return
        this.mandatory.set(mandatory)
        val permissionHandler = PermissionResultHandler(denied, granted)
        when {
            permissionRequired.isEmpty() -> throw IOException("Requested permissions must not be empty")
            else -> {
                val missRequired = permissionRequired
                    .map { contextChecker!!.invoke(it) }
                    .filter { status -> status.second == PermissionStatus.Denied }
                when {
                    missRequired.isEmpty() -> {
                        granted()
                    }
                    else -> {
                        // Request code is derived from the handler and kept within 16 bits
                        val requestCode = permissionHandler
                            .hashCode()
                            .toShort()
                            .toInt()
                            .absoluteValue
                        // For example, a hash of 0x00018001 keeps its low bits 0x8001, which is
                        // -32767 as a Short and becomes 32767. The handler is filed under that
                        // code so the result can find it.
                        pendingRequests[requestCode] = permissionHandler
                        requester!!.invoke(missRequired.map { it.first }.toTypedArray(), requestCode)
                    }
                }
            }
        }
    }

    /**
     * Runs on ON_RESUME when this object observes a lifecycle. It delivers every held result and
     * then clears them, so each one is dispatched once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun ready() {
        deferredResults.values.forEach {
            it.dispatch()
        }
        deferredResults.clear()
    }

    /**
     * Used on permissions that were just denied, where no rationale is read as PermanentlyDenied.
     * Without an activity, the result is Denied.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun checkActivityPermission(activity: Activity?, permission: String): Pair<String, PermissionStatus> {

        return if (activity != null) {
            permission to if (activity.shouldShowRequestPermissionRationale(permission)) PermissionStatus.Denied
            else PermissionStatus.PermanentlyDenied
        } else permission to PermissionStatus.Denied
    }

    /**
     * Anything not granted, and any check without a context, counts as Denied, which is the status
     * requestPermissions filters on.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun checkContextPermission(context: Context?, permission: String): Pair<String, PermissionStatus> {
        return if (context != null) {
            permission to if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted
            else PermissionStatus.Denied
        } else permission to PermissionStatus.Denied
    }

sealed class PermissionStatus {
    object Granted : PermissionStatus()
    object PermanentlyDenied: PermissionStatus()
    object Denied : PermissionStatus()
}

    /**
     * The dialog has only an OK button. It opens the app's settings page through the launcher p,
     * so either a fragment or an activity can start it.
     */
    private fun showSettingsDialog(context: Context, p: (Intent, Int) -> Unit) {
        AlertDialog.Builder(context).apply {
            setTitle(context.getString(ResourceIdsPrimary.permission_settings_title))
            setMessage(context.getString(ResourceIdsPrimary.permission_settings_message))
            setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ ->
                context.openAppSettings(p, dialog)
            }
        }.create().show()
    }

    private fun Context.openAppSettings(p: (Intent, Int) -> Unit, di: DialogInterface) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        p(intent, 101)
    }

    /**
     * Keeps the mandatory flag from the time of the result, because a later requestPermissions
     * call can overwrite the shared flag before dispatch.
     */
    private class DeferredResult(val handler: PermissionResultHandler, val permissions: Array<String>, val grantResults: IntArray, val mandatory: Boolean) {
        fun dispatch() {
            handler.onPermissionsResult(permissions, grantResults, mandatory)
        }
    }
}
