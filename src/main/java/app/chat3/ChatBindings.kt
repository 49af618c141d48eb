/*
 * Top-level view helpers for chat screens: show a millisecond timestamp as hours and minutes, load
 * an avatar URL into an image view through Glide, and tint a linear progress indicator with either
 * a highlight or a default color pair.
 */
package app.chat3

import android.text.format.DateFormat
import app.core.utils.ContextUtils
import app.res.ColorIds
import app.res.DrawableIds
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import java.util.Calendar
import java.util.Locale

fun setTimestamp(view: MaterialTextView, timestamp: Long) {
  val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
  calendar.timeInMillis = timestamp
  // "hh" is the 12-hour hour with no AM/PM marker, so a time of 13:05 is shown as 01:05.
  view.text = DateFormat.format("hh:mm", calendar).toString()
}

fun loadImage(view: ShapeableImageView, url: String?) {
  Glide.with(view).load(url)
    .placeholder(DrawableIds.chat_avatar_placeholder)
    .error(DrawableIds.chat_avatar_placeholder)
    .centerInside()
    .into(view)
}

fun LinearProgressIndicator.setProgressColors(changeColor: Boolean?) {
  // Only true selects the highlight pair; both false and null fall through to the default colors.
  val colors = if (changeColor == true) {
    ContextUtils.getColorOrNull(context, ColorIds.loading_highlight_indicator) to ContextUtils.getColorOrNull(context, ColorIds.loading_highlight_track)
  } else {
    ContextUtils.getColorOrNull(context, ColorIds.loading_default_indicator) to ContextUtils.getColorOrNull(context, ColorIds.loading_default_track)
  }

  // A color that resolves to null is skipped, so that part of the indicator keeps the color it
  // already had.
  colors.first?.let { setIndicatorColor(it) }
  colors.second?.let { setTrackColor(it) }
}
