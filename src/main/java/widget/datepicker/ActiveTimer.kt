package widget.datepicker

import android.os.CountDownTimer

/**
 * A countdown of millisInFuture in steps of countDownInterval that keeps the time it has left:
 * cancel stops it there and start goes on from there. runAtStart starts it when it is built.
 */
abstract class ActiveTimer(
    millisInFuture: Long,
    protected val countDownInterval: Long,
    runAtStart: Boolean
) {

    private var remaining = millisInFuture
    private var timer: CountDownTimer? = null

    init {
        if (runAtStart) start()
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start(): ActiveTimer {
        timer?.cancel()
        timer = object : CountDownTimer(remaining, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                remaining = millisUntilFinished
                this@ActiveTimer.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                remaining = 0L
                this@ActiveTimer.onFinish()
            }
        }.start()
        return this
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun remainingMillis(): Long = remaining
}
