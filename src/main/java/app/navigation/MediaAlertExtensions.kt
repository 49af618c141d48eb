package app.navigation

import android.media.MediaPlayer
import androidx.fragment.app.Fragment

/**
 * Extension forms of MediaAlertHelper, as the ride status screens call them.
 */
fun MediaPlayer.startLooping() = MediaAlertHelper.startLooping(this)

fun MediaPlayer.stopAndRelease() {
    MediaAlertHelper.stopPlayer(this)
    release()
}

fun Fragment.vibrateRingtoneAlert() = MediaAlertHelper.vibrateRingtoneAlert(this)

fun Fragment.cancelFragmentVibration() = MediaAlertHelper.cancelFragmentVibration(this)
