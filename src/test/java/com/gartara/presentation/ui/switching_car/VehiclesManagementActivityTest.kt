package com.gartara.presentation.ui.switching_car

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.call.CallFragment
import app.res.ViewIds
import app.vehicle.details.VehicleDetailsFragment
import com.gartara.app.application.GartaRaApplication
import com.gartara.presentation.ui.main.MainActivity
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import support.contact.SupportDialog
import ui.vehicles.VehiclesFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VehiclesManagementActivityTest : AppTest() {

    /** A car driver with two cars, the second one current, signed in. */
    private fun carDriver(phone: String): Activity {
        backend.addDriver(phone, "Peter", "Mugisha", vehicleType = "CAR")
        backend.addVehicle(phone, "Toyota", "Premio", "Silver", "UBA 123A")
        backend.addVehicle(phone, "Nissan", "Note", "Blue", "UBB 456B")
        val start = launchStart()
        signIn(start, phone, car = true)
        enterCode(start, backend.lastOtp(phone)!!)
        return awaitStarted(start, MainActivity::class.java)
    }

    private fun openMyCars(phone: String): Activity {
        val main = carDriver(phone)
        awaitUntil("the my cars card") { main.findViewById<View>(ViewIds.idCancelButton)?.isShown == true }
        tap(main.findViewById(ViewIds.idCancelButton))
        val cars = awaitStarted(main, VehiclesManagementActivity::class.java)
        awaitUntil("the cars") { screen<VehiclesFragment>(cars) != null && texts(cars.window.decorView).contains("UBA 123A") }
        return cars
    }

    @Test
    fun carDriverSwitchesTheCurrentCar() {
        val cars = openMyCars("+256700000701")
        picture(cars.window.decorView, "my-cars")
        assertEquals(listOf("UBB 456B", "UBA 123A"), texts(cars.window.decorView).filter { it.startsWith("UB") })

        tap(viewWithText(cars.window.decorView, "UBA 123A").parent as View)
        awaitUntil("the switch sheet") { screen<VehicleDetailsFragment>(cars) != null }
        val sheet = screen<VehicleDetailsFragment>(cars)!!
        picture(sheet.dialog!!.window!!.decorView, "my-cars-switch")
        tap(sheet.requireView().findViewById(ViewIds.itemAction))

        awaitUntil("the Premio first") { texts(cars.window.decorView).filter { it.startsWith("UB") } == listOf("UBA 123A", "UBB 456B") }
    }

    @Test
    fun callSupportSheetsDialTheHelpNumber() {
        val cars = openMyCars("+256700000702")
        CallFragment.newInstance().show((cars as FragmentActivity).supportFragmentManager, "call")
        awaitUntil("the can't-switch sheet") { screen<CallFragment>(cars) != null }
        val call = screen<CallFragment>(cars)!!
        picture(call.dialog!!.window!!.decorView, "call-support")

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val support = SupportDialog.create()
        support.show(cars.supportFragmentManager, "support")
        awaitUntil("the support sheet") { screen<SupportDialog>(cars) != null }
        picture(support.dialog!!.window!!.decorView, "support-sheet")
        tap(support.requireView().findViewById(com.gartara.driver.R.id.btnCall))
        awaitUntil("the dialler") {
            collectStarted(cars)
            started.any { it.action == Intent.ACTION_DIAL || it.action == Intent.ACTION_CALL }
        }
        assertTrue(started.last().data.toString(), started.last().data.toString().endsWith("256200900900"))
    }

    @Test
    fun aCallSheetWhoseNumberFailsToLoadOffersARetryThatDialsIt() {
        val cars = openMyCars("+256700000703")
        val config = RuntimeEnvironment.getApplication().getSharedPreferences("CONFIG_PREF", 0)
        val saved = config.getString("CONFIGURATION_KEY", null)!!
        config.edit().remove("CONFIGURATION_KEY").commit()
        CallFragment.newInstance().show((cars as FragmentActivity).supportFragmentManager, "call")
        awaitUntil("the retry") { screen<CallFragment>(cars)?.dialog?.window?.decorView?.let { "Retry" in texts(it) } == true }
        val call = screen<CallFragment>(cars)!!
        config.edit().putString("CONFIGURATION_KEY", saved).commit()
        tap(viewWithText(call.dialog!!.window!!.decorView, "Retry"))
        settle()

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(call.requireView().findViewById(com.gartara.driver.R.id.actionButton))
        awaitUntil("the dialler") {
            collectStarted(cars)
            started.any { it.action == Intent.ACTION_DIAL || it.action == Intent.ACTION_CALL }
        }
        assertTrue(started.last().data.toString(), started.last().data.toString().endsWith("256200900900"))
    }
}
