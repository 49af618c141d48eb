/*
 * Starts and stops alert sounds and vibration. Patterns follow the Vibrator convention of
 * alternating off and on durations in milliseconds, beginning with a delay. A repeat index of 0
 * loops from the start until cancelVibration is called, and -1 plays once. The fragment-based
 * helpers do nothing when the fragment is detached.
 */
package app.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.fragment.app.Fragment

object MediaAlertHelper {
    fun startLooping(player: MediaPlayer) {
        // Looping is set before start, so playback repeats until stopPlayer is called.
        player.isLooping = true
        player.start()
    }

    @SuppressLint("MissingPermission")
    fun cancelFragmentVibration(fragment: Fragment) {
        fragment.context?.let { cancelVibration(it) }
    }

    fun stopPlayer(player: MediaPlayer) {
        player.stop()
    }

    fun cancelVibration(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
    }

    fun vibrateDefaultPattern(fragment: Fragment) {
        fragment.context?.let {
            vibratePattern(it, longArrayOf(0, 500, 200, 200), repeat = false)
        }
    }

    fun vibrateRingtoneAlert(fragment: Fragment) {
        fragment.context?.let {
            // This pattern repeats, so the caller must cancel it: 1000 ms on, 500 off, 1000 on,
            // 200 off, 500 on, then it loops with no initial delay.
            vibratePattern(it, longArrayOf(0, 1000, 500, 1000, 200, 500), repeat = true)
        }
    }

    private fun vibratePattern(context: Context, pattern: LongArray, repeat: Boolean) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val repeatIndex = if (repeat) 0 else -1
        ifSdkOrElse(26, {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeatIndex))
        }, { vibrator.vibrate(pattern, repeatIndex) })
    }

    fun vibrate(context: Context, repeat: Boolean = false) {
        vibratePattern(context, longArrayOf(0, 500, 200, 200), repeat)
    }
}
