/*
 * Starts BodaErrorActivity with a stack trace in the intent extra that CustomActivityOnCrash uses.
 * The test application's injector gives every activity an analytics service backed by a recording
 * tracker. The test reads the one recorded event, reveals the details with the send button and
 * copies them to the clipboard. The main looper is idled after each click so that posted work
 * runs.
 */
package com.gartara.presentation.ui.customview

import analytics.CompositeAnalytics
import analytics2.AnalyticsEventBase
import analytics2.AnalyticsUser
import analytics3.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import res.R

/**
 * The crash screen as CustomActivityOnCrash opens it: the log comes in the intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BodaErrorActivityTest.CrashApp::class)
class BodaErrorActivityTest {

    /**
     * Implements HasAndroidInjector so that dagger-android injection reaches androidInjector,
     * which sets analyticsService on the activity being injected.
     */
    class CrashApp : Application(), HasAndroidInjector {
        /**
         * Every event passed to trackEvent, in the order received.
         */
        val events = mutableListOf<AnalyticsEventBase>()
        private val analytics = CompositeAnalytics(listOf(object : AnalyticsTracker {
            override fun onLogin() {}
            override fun onLogout() {}
            override fun resetUser(user: AnalyticsUser) {}
            override fun setUser(user: AnalyticsUser) {}
            override fun setUserId(userId: String) {}
            override fun trackEvent(event: AnalyticsEventBase) { events += event }
            override fun trackScreen(activity: Activity?, screenKey: String, screenClassName: String?) {}
        }))

        /**
         * Each injected object is cast to BaseActivity; any other object would throw
         * ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { activity ->
            (activity as BaseActivity).analyticsService = dagger.Lazy { analytics }
        }
    }

    /**
     * A single frame in MainActivity. The event is expected to carry MainActivity as class_name
     * and the full class name as package.
     */
    private val trace = "java.lang.IllegalStateException: boom\n" +
        "\tat com.gartara.presentation.ui.main.MainActivity\$onStart(MainActivity.kt:12)\n"

    @Test
    fun crashLogIsShownCopiedAndReported() {
        val intent = Intent().putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", trace)
        val controller = Robolectric.buildActivity(BodaErrorActivity::class.java, intent)
        // The theme is applied before setup() runs onCreate, so the layout inflates with an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        // single() fails if the screen reported no event or more than one.
        val event = (activity.application as CrashApp).events.single()
        assertEquals("app_crash_screen", event.name)
        assertEquals("MainActivity", event.toMap()["class_name"])
        assertEquals("com.gartara.presentation.ui.main.MainActivity", event.toMap()["package"])

        val copyButton = activity.findViewById<Button>(R.id.copyButton)
        // The copy button stays hidden until the send button has shown the details.
        assertEquals(View.GONE, copyButton.visibility)
        activity.findViewById<Button>(R.id.sendButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.findViewById<TextView>(R.id.errorDetails).text.toString()
        assertTrue(details.contains("IllegalStateException: boom"))
        assertEquals(View.VISIBLE, copyButton.visibility)

        copyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds exactly the text shown in errorDetails.
        assertEquals(details, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
