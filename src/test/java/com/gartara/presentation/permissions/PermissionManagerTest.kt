/*
 * Binds a PermissionManager to a real FragmentActivity's lifecycle and feeds it the request that
 * Robolectric recorded. The tests fix the order: the answer goes to onRequestPermissionsResult,
 * but the callbacks run only after a pause and resume. A permission that is already held runs the
 * granted callback at once, with no request.
 */
package com.gartara.presentation.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.observeActivity

/**
 * A screen asks for a permission through the PermissionManager bound to it: the system dialog is
 * shown for a missing one, and its answer is run once the screen is resumed again.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * observeActivity ties the manager to this activity's lifecycle; the tests show the stored
     * answer is delivered on resume.
     */
    private val manager = PermissionManager().also { activity.lifecycle.observeActivity(it, activity) }

    /**
     * A counter rather than a flag, so a second run of the granted callback would show.
     */
    private var granted = 0
    /**
     * Stays null until the denied callback receives the refused permissions; the callback's second
     * argument is ignored.
     */
    private var denied: List<String>? = null

    private fun request() = manager.requestPermissions(
        listOf(Manifest.permission.CAMERA), { granted++ }, { permissions, _ -> denied = permissions }, false
    )

    @Test
    fun theAnswerRunsWhenTheScreenResumes() {
        request()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        manager.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The answer is held at this point: nothing runs until the screen resumes.
        assertEquals(0, granted)

        controller.pause().resume()
        assertEquals(1, granted)
        assertNull(denied)
    }

    @Test
    fun aRefusalReachesTheDeniedCallback() {
        request()
        val asked = shadowOf(activity).lastRequestedPermission
        manager.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        controller.pause().resume()
        assertEquals(listOf(Manifest.permission.CAMERA), denied)
        assertEquals(0, granted)
    }

    @Test
    fun aGrantedPermissionRunsAtOnceWithoutAsking() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        request()
        assertEquals(1, granted)
        // No permission request was recorded, so no system dialog was shown.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
