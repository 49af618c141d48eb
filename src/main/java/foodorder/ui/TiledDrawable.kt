package foodorder.ui

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

// Repeats the wrapped drawable over its whole bounds
@SuppressLint("RestrictedApi")
class TiledDrawable(drawable: Drawable) : DrawableWrapperCompat(drawable) {

  // Callbacks from the wrapped drawable are ignored while tiles are drawn
  private var callbacksEnabled = true

  /**
   * setBounds on the wrapped drawable can call back into this wrapper. Those callbacks are dropped
   * until drawing ends.
   */
  override fun draw(canvas: Canvas) {
    callbacksEnabled = false
    val bounds = bounds
    val drawable = getDrawable()!!
    val intrinsicWidth = drawable.intrinsicWidth
    val intrinsicHeight = drawable.intrinsicHeight
    var left = bounds.left
    // Tiles start at top-left and may overshoot the right and bottom edges by up to one tile. For
    // bounds 0..100 and tile width 30, the lefts are 0, 30, 60 and 90.
    while (left < bounds.right) {
      var top = bounds.top
      while (top < bounds.bottom) {
        val bottom = top + intrinsicHeight
        drawable.setBounds(left, top, left + intrinsicWidth, bottom)
        drawable.draw(canvas)
        top = bottom
      }
      left += intrinsicWidth
    }
    callbacksEnabled = true
  }

  override fun invalidateDrawable(who: Drawable) {
    if (callbacksEnabled) {
      super.invalidateDrawable(who)
    }
  }

  /**
   * The wrapper's bounds are not forwarded, because the wrapped drawable's bounds are set per tile
   * in draw.
   */
  override fun onBoundsChange(bounds: Rect) {}

  override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
    if (callbacksEnabled) {
      super.scheduleDrawable(who, what, time)
    }
  }

  override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    if (callbacksEnabled) {
      super.unscheduleDrawable(who, what)
    }
  }
}
