package app.ui.swipe

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * A [View.OnTouchListener] that lets a view be swiped to the right.
 * When the swipe passes a quarter of the view's width, the view animates out and
 * [SwipeCallbacks.onSwipeDismiss] is called once the animation ends.
 */
class SwipeTouchListener(private val context: Context, private val callbacks: SwipeCallbacks) : View.OnTouchListener {
    /**
     * The finger's x at ACTION_DOWN, in view coordinates, used as the origin for every delta.
     */
    private var downX = 0f
    private var isSwiping = false
    private var touchSlop = -1

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The slop is read once, on the first touch; -1 means it has not been read yet.
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        }
        callbacks.onSwipeAction(event.action) // bubble the motion event action up.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
            }
            MotionEvent.ACTION_UP -> if (isSwiping) {
                // event.x is relative to the moved view, so adding translationX gives the drag
                // distance from the original position.
                val deltaX = (event.x + view.translationX - downX).coerceAtLeast(0f)
                // A release left of the start point counts as no drag and animates back.
                val deltaXAbs = abs(deltaX)
                var fractionCovered: Float
                val endX: Float
                val endAlpha: Float
                val dismiss: Boolean
                // Integer division: a 400 px wide view needs more than 100 px to dismiss.
                if (deltaXAbs > view.width / 4) {
                    // Greater than a quarter of the width - animate it out
                    fractionCovered = deltaXAbs / view.width
                    endX = if (deltaX < 0) -view.width.toFloat() else view.width.toFloat()
                    endAlpha = 0f
                    dismiss = true
                } else {
                    // Not far enough - animate it back
                    fractionCovered = 1 - deltaXAbs / view.width
                    endX = 0f
                    endAlpha = 1f
                    dismiss = false
                }
                // With width 400, a 300 px dismiss covers 0.75, giving 250 ms, and a 50 px return
                // covers 0.875, giving 125 ms. Dragging past the full width makes this negative,
                // so 100 ms is used instead.
                val duration = ((1 - fractionCovered) * 1000).toInt()
                var durationAsLong = duration.toLong()
                if (duration < 0) {
                    durationAsLong = 100
                }
                view.animate()
                    .setDuration(durationAsLong)
                    .alpha(endAlpha)
                    .translationX(endX)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Restore animated values
                            view.alpha = 1f
                            view.translationX = 0f
                            // Only a return clears isSwiping; after a dismiss it stays set.
                            if (dismiss) {
                                callbacks.onSwipeDismiss()
                            } else {
                                isSwiping = false
                            }
                        }
                    })
            } // else there was no action to perform
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x + view.translationX - downX
                var deltaXAbs = abs(deltaX)
                if (deltaX < 0) return true // can only dismiss to the right
                if (isSwiping) {
                    view.translationX = deltaX
                    // Alpha fades linearly with the drag and reaches 0 at the full width.
                    view.alpha = 1 - deltaXAbs / view.width
                } else if (deltaXAbs > touchSlop) {
                    isSwiping = true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                view.alpha = 1f
                view.translationX = 0f
            }
        }
        // Every event is consumed, so this view keeps receiving the whole gesture.
        return true
    }
}
