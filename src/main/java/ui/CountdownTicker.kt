/*
 * Counts down in one-second ticks, passing the remaining whole seconds as text to one callback on
 * each tick and calling another callback when finished.
 */
package ui

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class CountdownTicker(
  countDownTime: Long,
  private val onTickBlock: (String) -> Unit,
  private val onFinishBlock: () -> Unit
) : CountDownTimer(countDownTime, TimeUnit.SECONDS.toMillis(1)) {

  private var secondsLeft: Long = countDownTime / 1000
  private var running = false
  val isRunning get() = running

  override fun onFinish() {
    running = false
    onFinishBlock()
  }

  override fun onTick(millisUntilFinished: Long) {
    running = true
    secondsLeft -= 1
    onTickBlock(secondsLeft.toString())
  }

}
