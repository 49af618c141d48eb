/*
 * Shows the screen that CustomActivityOnCrash starts after a crash. onCreate stores the error
 * details from the intent in crashLog, then sends an analytics event whose tag and path come from
 * the stack trace text. The buttons restart the app, show the details, and copy them to the
 * clipboard once they are shown. Each resume also records a screen view.
 */
package com.gartara.presentation.ui.customview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.ui.base.BaseActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import common.show
import common.throttleClicks
import analytics4.AppCrashAnalyticsEvents
import java.util.concurrent.atomic.AtomicReference
import kotlinx.android.synthetic.main.activity_crash.*
import res.R

class BodaErrorActivity : BaseActivity() {

    private val logTag: String = "BodaErrorActivity log"
    private val crashLog = AtomicReference<String>()

    @LayoutRes override var activityLayout: Int = R.layout.activity_crash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before logCrashAnalytics, which reads crashLog twice.
        crashLog.set(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent))
        logCrashAnalytics()

        setupButtons()
    }

    private fun logCrashAnalytics() {
        val thirdPartyAnalyticsService = analyticsService.get()
        thirdPartyAnalyticsService.trackEvent(
                AppCrashAnalyticsEvents.appCrashScreen(buildTag(crashLog.get()), buildCrashPath(crashLog.get()))
            )
    }

    /**
     * Keeps the part after the last dot. For example, "com.gartara.presentation.ui.Foo" gives
     * "Foo".
     */
    private fun buildTag(log: String): String = buildCrashPath(log).substringAfterLast(".")

    /**
     * Cuts the log after the first "at com.gartara." and before the last "$" in the rest of the
     * log. For example, "at com.gartara.presentation.ui.Foo$bar(Foo.kt:1)" gives
     * "presentation.ui.Foo", and with the prefix added this becomes
     * "com.gartara.presentation.ui.Foo". If either marker is missing, Kotlin keeps the whole
     * string for that step.
     */
    private fun buildCrashPath(log: String): String {
        val path = log.substringAfter("at com.gartara.").substringBeforeLast("$")
        return getPackagePrefix() + path
    }

    /**
     * Evaluates to "com.gartara.", which puts back the text removed by substringAfter.
     */
    private fun getPackagePrefix(): String = "com.gartara.presentation".substringBeforeLast(".") + "."

    private fun setupButtons() {
        restartButton.throttleClicks() {
            // The restart happens only when the intent carries a crash config; otherwise the click
            // does nothing.
            CustomActivityOnCrash.getConfigFromIntent(intent)?.let {
                CustomActivityOnCrash.restartApplication(this@BodaErrorActivity, it)
            }
        }
        sendButton.throttleClicks {
            // The details are read from the intent again, and the copy button is shown only after
            // they are displayed.
            errorDetails.text = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this@BodaErrorActivity, intent)
            copyButton.show()
        }
        copyButton.throttleClicks() {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip uses logTag as its label and copies whatever text errorDetails shows at
            // that moment.
            val clipData = ClipData.newPlainText(logTag, errorDetails.text)
            clipboardManager.setPrimaryClip(clipData)
            showSnackbar(R.string.copied_to_clipboard, R.string.errors_copied, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        val thirdPartyAnalyticsService = analyticsService.get()
        thirdPartyAnalyticsService.trackScreen(this, "app_crash_screen", null)
    }
}
