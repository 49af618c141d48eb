package app.navigation

import android.media.MediaPlayer
import androidx.fragment.app.Fragment

// Extension forms of MediaAlertHelper, as callers in and beside this package use them.

fun MediaPlayer.startLooping() = MediaAlertHelper.startLooping(this)

/** Stops the player and frees it; it cannot be started again afterwards. */
fun MediaPlayer.stopAndRelease() {
    MediaAlertHelper.stopPlayer(this)
    release()
}

fun Fragment.cancelFragmentVibration() = MediaAlertHelper.cancelFragmentVibration(this)

fun Fragment.vibrateDefaultPattern() = MediaAlertHelper.vibrateDefaultPattern(this)

fun Fragment.vibrateRingtoneAlert() = MediaAlertHelper.vibrateRingtoneAlert(this)
