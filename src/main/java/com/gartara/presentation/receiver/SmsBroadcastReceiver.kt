/*
 * Listens for SMS Retriever broadcasts and passes a six-digit code from a retrieved message to a
 * callback. onReceive acts only on the retrieved-SMS action and reads the status from the extras.
 * On success it sends the message text through extractCode to the listener, and it only logs a
 * timeout; any other status is ignored.
 */
package com.gartara.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import logging.AppLogger
import java.util.regex.Matcher
import java.util.regex.Pattern

class SmsBroadcastReceiver(
    private val listener: (code: String) -> Unit = NoOpListener
) : BroadcastReceiver() {

    // Returns the first six-digit code in the message, or "" if there is none
    private fun extractCode(message: String?): String {
        var code: String = ""
        if (message != null) {
            val pattern: Pattern = Pattern.compile("(\\d{6})")
            val matcher: Matcher = pattern.matcher(message)
            if (matcher.find()) {
                // group(0) is the whole match, so "Code 1234567" yields "123456", the first six
                // digits of a longer run.
                code = matcher.group(0)
            }
        }
        return code
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle? = intent.extras
            val status: Status? = extras?.getParcelable(SmsRetriever.EXTRA_STATUS)

            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // The listener still runs, with "", when the message is missing or holds no
                    // six-digit run.
                    listener(extractCode(extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)))
                }
                CommonStatusCodes.TIMEOUT -> AppLogger.shared.log("TIMED OUT")
            }
        }
    }

    private object NoOpListener : (String) -> Unit {
        override fun invoke(code: String) {
            // Do nothing
        }
    }
}
