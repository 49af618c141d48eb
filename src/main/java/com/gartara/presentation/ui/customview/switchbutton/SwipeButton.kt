/*
 * Implements a two-state swipe toggle: Express is inactive, with the thumb at x 0, and Standard is
 * active, with the thumb at track width minus thumb width. During a drag the touch listener moves
 * the thumb and fades the label. On release or cancel it calls slideToStart or slideToEnd, which
 * call dispatchState before animating the thumb to its end. dispatchState restyles the view,
 * notifies the listener only on a real change, updates active and posts the final thumb position.
 * The fields active, flipped, progress and arrowRotation are shared between the touch handling and
 * these methods.
 */
package com.gartara.presentation.ui.customview.switchbutton

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.PowerManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StyleableRes
import app.res.ViewIds
import servicetype.ServiceType
import servicetype.ServiceTypeListener

class SwipeButton(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    private var activeText: String? = null
    private var inactiveText: String? = null

    private var arrowRotation: Float = 0f
    /**
     * Baseline for fading the label; dispatchState resets it to 0.3 through restorePosition.
     */
    private var progress: Float = 0.3f
    private var initialX = 0f

    /**
     * Set once per drag when the thumb's layout direction is first toggled, and cleared by
     * resetArrow.
     */
    private var flipped: Boolean = false
    /**
     * True means Standard with the thumb at the end; false means Express with the thumb at the
     * start.
     */
    private var active = false

    private lateinit var alphaAnimator: ObjectAnimator
    private var stateListener: ServiceTypeListener? = null

    init {
        initView(context, set)
    }

    /**
     * For Express, width stays 0, so the thumb returns to the start. For Standard it is the end
     * offset, e.g. track 600 minus thumb 100 gives 500.
     */
    private fun dispatchState(subtype: ServiceType.ServiceSubtype) {
        var width = 0f
        when (subtype) {
            ServiceType.ServiceSubtype.ExpressType -> applyInactiveStyle()
            ServiceType.ServiceSubtype.StandardType -> {
                applyActiveStyle()
                width =
                    (
                            findViewById<LinearLayout>(ViewIds.swipeTrack).width -
                                    findViewById<LinearLayout>(ViewIds.swipeThumb).width
                            )
                        .toFloat()
            }
        }

        // Notify only when the requested subtype differs from the current state.
        val stateChanged =
            ((active && subtype is ServiceType.ServiceSubtype.StandardType) ||
                    (!active && subtype is ServiceType.ServiceSubtype.ExpressType)).not()
        if (stateChanged) stateListener?.onServiceSelected(subtype)

        // Updated after the check, because the check compares against the previous state.
        active =
            when (subtype) {
                ServiceType.ServiceSubtype.ExpressType -> false
                ServiceType.ServiceSubtype.StandardType -> true
            }

        resetArrow()
        // Posted, so the final x is applied on a later message. It matches the end value of the
        // slide animation started right after this call.
        post { restorePosition(width) }
    }

    private fun restorePosition(endX: Float) {
        progress = 0.3f
        findViewById<LinearLayout>(ViewIds.swipeThumb).x = endX
    }
    private fun getButtonTouchListener(): OnTouchListener {
        return OnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    findViewById<ImageView>(ViewIds.swipeArrow).rotation = computeArrowRotation()
                    // Returns false and leaves the down event unconsumed when the touch lands
                    // beyond the thumb on the side it would move toward. Example, inactive with
                    // the thumb at x 0 and width 100: a touch at x 150 is not consumed, while a
                    // touch at x 50 is.
                    !shouldReleaseTouch(motionEvent, this.active)
                }

                MotionEvent.ACTION_MOVE -> {
                    findViewById<ImageView>(ViewIds.swipeArrow).visibility = View.INVISIBLE
                    if (initialX == 0f) {
                        initialX = findViewById<LinearLayout>(ViewIds.swipeThumb).x
                    }
                    // The thumb follows the finger only while centring it on the finger keeps it
                    // inside the track. Example, track 600 and thumb 100: x must be above 50 and
                    // below 550, and x 300 puts the thumb at 250.
                    if (motionEvent.x >
                        findViewById<LinearLayout>(ViewIds.swipeThumb).width / 2
                    ) {
                        if (
                            motionEvent.x +
                            findViewById<LinearLayout>(ViewIds.swipeThumb).width / 2 <
                            findViewById<LinearLayout>(ViewIds.swipeTrack).width
                        ) {
                            val endX =
                                motionEvent.x -
                                        (findViewById<LinearLayout>(ViewIds.swipeThumb).width / 2)
                            findViewById<LinearLayout>(ViewIds.swipeThumb).x = endX

                            // Example: thumb x 250, width 100, track 600 gives 1 - 350 × 1.3 / 600
                            // ≈ 0.24. The value falls as the thumb moves right and turns negative
                            // near the end.
                            val endProgress =
                                1 -
                                        (
                                                (
                                                        findViewById<LinearLayout>(
                                                            ViewIds.swipeThumb
                                                        )
                                                            .x +
                                                                findViewById<LinearLayout>(
                                                                    ViewIds.swipeThumb
                                                                )
                                                                    .width
                                                        ) *
                                                        1.3f /
                                                        findViewById<LinearLayout>(
                                                            ViewIds.swipeTrack
                                                        ).width
                                                )
                            // Alpha is only lowered, so dragging back left does not restore the
                            // label; alphaAnimator brings it back to 1 when the slide plays.
                            // Starting from 0.3, fading begins once the thumb's right edge passes
                            // about 54% of the track.
                            if (progress > endProgress) {
                                findViewById<TextView>(ViewIds.swipeText).alpha = endProgress
                            }
                            progress = endProgress
                            // Toggles the thumb's layout direction once per drag; resetArrow
                            // clears flipped on the next touch down and in dispatchState.
                            if (!flipped) {
                                toggleLayoutDirection()
                                toggleFlipped()
                            }
                        }
                    }

                    // If the finger is past where a centred thumb would fit, the thumb is clamped
                    // to the end, but only while its centre is still inside the track.
                    if (
                        motionEvent.x +
                        findViewById<LinearLayout>(ViewIds.swipeThumb).width / 2 >
                        findViewById<LinearLayout>(ViewIds.swipeTrack).width
                    ) {
                        if (
                            findViewById<LinearLayout>(ViewIds.swipeThumb).x +
                            findViewById<LinearLayout>(ViewIds.swipeThumb).width / 2 <
                            findViewById<LinearLayout>(ViewIds.swipeTrack).width
                        ) {
                            val newX =
                                findViewById<LinearLayout>(ViewIds.swipeTrack)
                                    .width -
                                        findViewById<LinearLayout>(ViewIds.swipeThumb)
                                            .width
                            findViewById<LinearLayout>(ViewIds.swipeThumb).x = newX.toFloat()
                        }
                    }

                    // Clamps the thumb to the start when the finger is left of half a thumb width.
                    if (
                        motionEvent.x <
                        findViewById<LinearLayout>(ViewIds.swipeThumb).width / 2
                    ) {
                        findViewById<LinearLayout>(ViewIds.swipeThumb).x = 0f
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // From active, only a thumb dragged to within 2 px of the start switches to
                    // Express; anything else snaps back to the end. From inactive, the thumb's
                    // right edge must pass 90% of the track, e.g. x above 440 for track 600 and
                    // thumb 100.
                    if (active) {
                        if (findViewById<LinearLayout>(ViewIds.swipeThumb).x < 2) {
                            slideToStart(true)
                        } else {
                            slideToEnd(false)
                        }
                    } else {
                        if (
                            findViewById<LinearLayout>(ViewIds.swipeThumb).x +
                            findViewById<LinearLayout>(ViewIds.swipeThumb).width >
                            findViewById<LinearLayout>(ViewIds.swipeTrack).width * 0.90
                        ) {
                            slideToEnd(true)
                        } else {
                            slideToStart(false)
                        }
                    }
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture never changes state; the thumb returns to the end
                    // matching active.
                    if (active) slideToEnd(false) else slideToStart(false)
                    true
                }

                else -> false
            }
        }
    }

    //region private methods
    private fun initView(context: Context, set: AttributeSet?, defStyleAttr: Int = -1, defStyleRes: Int = -1) {
        inflate(context, LayoutIds.swipeButton, this)
        // With one value, the animator starts from the label's current alpha and ends at 1. It is
        // reused for every slide.
        alphaAnimator = ObjectAnimator.ofFloat(findViewById<TextView>(ViewIds.swipeText), "alpha", 1f)

        // The default arguments are -1, so the attributes are read whenever an AttributeSet is
        // given.
        if (set != null && defStyleAttr == -1 && defStyleRes == -1) {
            val attributes = context.obtainStyledAttributes(set, StyleableRes.swipeButton, defStyleAttr, defStyleRes)
            inactiveText = attributes.getText(StyleableRes.swipeButtonInactiveText).toString()
            activeText = attributes.getText(StyleableRes.swipeButtonActiveText).toString()
            attributes.recycle()
        }
        setOnTouchListener(getButtonTouchListener())
    }

    /**
     * Any direction other than LTR, such as inherit, is switched to LTR.
     */
    private fun toggleLayoutDirection() {
        findViewById<LinearLayout>(ViewIds.swipeThumb).layoutDirection =
            if (findViewById<LinearLayout>(ViewIds.swipeThumb).layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
    }

    /**
     * Gives the opposite of the resting arrow angle: 180 when it rests at 0, otherwise 0.
     */
    private fun computeArrowRotation(): Float = if (arrowRotation == 0f) 180f else 0f

    /**
     * Calls resetArrow first, so the arrow goes back to its resting angle and becomes visible, and
     * flipped is cleared.
     */
    private fun shouldReleaseTouch(motionEvent: MotionEvent, active: Boolean): Boolean {
        resetArrow()
        return if (active) {
            motionEvent.x < findViewById<LinearLayout>(ViewIds.swipeThumb).x
        } else {
            motionEvent.x >
                    findViewById<LinearLayout>(ViewIds.swipeThumb).x +
                    findViewById<LinearLayout>(ViewIds.swipeThumb).width
        }
    }

    /**
     * haptic is true only when a release completes a switch. The reset listener is added only when
     * animation is on and haptic is false.
     */
    private fun slideToStart(haptic: Boolean) {
        val anim =
            ValueAnimator.ofFloat(
                findViewById<LinearLayout>(ViewIds.swipeThumb).x,
                0f,
            )
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addUpdateListener {
            findViewById<LinearLayout>(ViewIds.swipeThumb).x =
                it.animatedValue as Float
        }
        val animationEnabled = isAnimationEnabled()
        if (animationEnabled && !haptic) anim.addListener(ResetAnimatorListener())
        // Called before the animation starts, so the style and listener change as soon as the
        // finger is released, not after the slide ends.
        dispatchState(ServiceType.ServiceSubtype.ExpressType)
        playAnimation(anim, animationEnabled)
    }

    private fun slideToEnd(haptic: Boolean) {
        // Animates from the current x to the end offset, track width minus thumb width.
        val anim =
            ValueAnimator.ofFloat(
                findViewById<LinearLayout>(ViewIds.swipeThumb).x,
                (
                        findViewById<LinearLayout>(ViewIds.swipeTrack).width -
                                findViewById<LinearLayout>(ViewIds.swipeThumb).width
                        )
                    .toFloat(),
            )
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addUpdateListener {
            findViewById<LinearLayout>(ViewIds.swipeThumb).x =
                anim.animatedValue as Float
        }
        val animationEnabled = isAnimationEnabled()
        // The expand listener is added under the same rule as in slideToStart: animation on and
        // haptic false.
        if (animationEnabled && !haptic) anim.addListener(ExpandAnimatorListener())
        dispatchState(ServiceType.ServiceSubtype.StandardType)
        playAnimation(anim, animationEnabled)
    }

    private fun setActive(value: Boolean) {
        active = value
    }

    private fun toggleFlipped() {
        flipped = !flipped
    }

    private fun resetArrow() {
        if (flipped) toggleFlipped()
        findViewById<ImageView>(
            ViewIds.swipeArrow
        ).rotation = arrowRotation
        findViewById<ImageView>(ViewIds.swipeArrow).visibility = View.VISIBLE
    }

    private fun applyActiveStyle() {
        findViewById<ImageView>(ViewIds.swipeIcon).setImageDrawable(
            resources.getDrawable(
                DrawableIds.swipeIconActive,
                context.theme,
            ),
        )
        findViewById<LinearLayout>(ViewIds.swipeTrack).background =
            resources.getDrawable(DrawableIds.swipeTrackActive, context.theme)
        arrowRotation = 180f
        findViewById<TextView>(ViewIds.swipeText).text = activeText
        // Inside apply, findViewById searches the track, so the thumb must be a descendant of the
        // track.
        findViewById<LinearLayout>(ViewIds.swipeTrack).apply {
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            findViewById<LinearLayout>(ViewIds.swipeThumb).layoutDirection =
                View.LAYOUT_DIRECTION_RTL
        }
    }

    private fun applyInactiveStyle() {
        findViewById<ImageView>(ViewIds.swipeIcon).setImageDrawable(
            resources.getDrawable(
                DrawableIds.swipeIconInactive,
                context.theme,
            ),
        )
        findViewById<LinearLayout>(ViewIds.swipeTrack).background =
            resources.getDrawable(DrawableIds.swipeTrackInactive, context.theme)
        arrowRotation = 0f
        findViewById<TextView>(ViewIds.swipeText).text = inactiveText
        findViewById<LinearLayout>(ViewIds.swipeTrack).apply {
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            findViewById<LinearLayout>(ViewIds.swipeThumb).layoutDirection =
                View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Animations are turned off while the system power saver is on.
     */
    private fun isAnimationEnabled(): Boolean {
        val pm =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return !pm.isPowerSaveMode
    }

    private fun playAnimation(anim: ValueAnimator, animationEnabled: Boolean) {
        // In power saver the slide runs with a duration of 0 and jumps to its end; alphaAnimator
        // keeps its own duration.
        anim.duration = if (animationEnabled) 200 else 0
        AnimatorSet().apply {
            playTogether(alphaAnimator, anim)
            start()
        }
    }
    //endregion

    companion object {
        /**
         * Sets active before sliding, so dispatchState sees no change and the listener is not
         * notified. Example: enable true sets active true, and then the Standard dispatch matches
         * it.
         */
        private fun SwipeButton.applyActiveState(enable: Boolean) {
            setActive(enable)
            if (active) slideToEnd(false) else slideToStart(false)
        }

    }

    class ResetAnimatorListener : AnimatorListenerAdapter()

    class ExpandAnimatorListener : AnimatorListenerAdapter()

    /**
     * Passing null stops further state callbacks.
     */
    fun setOnStateChangeListener(listener: ServiceTypeListener?) {
        stateListener = listener
    }

    fun setActiveDeferred(enable: Boolean) {
        // Posting delays the call to a later message instead of running it now. slideToEnd reads
        // the track and thumb widths, which are 0 until the view has been laid out.
        post { applyActiveState(enable) }
    }
}
