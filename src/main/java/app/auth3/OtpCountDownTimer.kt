/*
 * Counts an OTP wait down one second per tick and passes the remaining whole seconds as text to
 * onTickBlock. It calls the optional onFinishBlock when the count ends.
 */
package app.auth3

import widget.datepicker.ActiveTimer
import java.util.concurrent.TimeUnit

class OtpCountDownTimer(
    countDownTime: Long,
    private val onTickBlock: (String) -> Unit,
    private val onFinishBlock: (() -> Unit)?
) : ActiveTimer(countDownTime, TimeUnit.SECONDS.toMillis(1), false) {

    private var remainingSeconds = countDownTime / 1000

    override fun onFinish() {
        onFinishBlock?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        remainingSeconds--
        val remainingTime =
            Math.max(remainingSeconds, 0) * (if (millisUntilFinished >= countDownInterval) 1 else 0)
        onTickBlock(remainingTime.toString())
    }
}
