/*
 * Listens for SMS Retriever broadcasts and, when the status reports success, pulls the first run
 * of four digits out of the message text. It puts that code into an intent limited to the app's
 * own package and hands it to the object obtained from the context. Any other action or status
 * code is ignored.
 */
package com.gartara.presentation.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

internal class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable in the override, so with either one missing there is
        // nothing to read or send and it returns early.
        if (intent == null || context == null) {
            return
        }

        val manager = c.p.a.a.b(context)
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)

                    // Extract the one-time code from the message and broadcast it
                    // inside the app.
                    // Create the intent with an ACTION and put extracted code inside it
                    val intent: Intent = Intent("SMS_RETRIEVER_ACTION")
                            .setPackage(context.packageName)
                    intent.putExtra("SMS_RETRIEVER_DATA", extractCode(message))
                    manager.d(intent)
                }
            }
        }
    }

    /**
     * Returns the first four consecutive digits, so "Code 123456" gives "1234"; a null message, or
     * one without four digits in a row, gives an empty string.
     */
    private fun extractCode(message: String?) : String {
        var authCode = ""
        if (message != null) {
            val codePatter = Pattern.compile("(\\d{4})")
            val matcher = codePatter.matcher(message)
            if (matcher.find()) {
                authCode = matcher.group(0)
            }
        }
        return authCode
    }
}
