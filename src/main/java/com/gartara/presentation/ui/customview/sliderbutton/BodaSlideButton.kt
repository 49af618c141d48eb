/*
 * Builds a slide control from an inflated layout: the constructor inflates it, applies the XML
 * text attribute, starts the two arrow animations and attaches a swipe listener to the touch area.
 * Swipe callbacks are pushed into two subjects, which callers read through the getters. The
 * background can be switched between active and inactive drawables at any time.
 */
package com.gartara.presentation.ui.customview.sliderbutton

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.res.AnimRes
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StyleableRes
import app.res.ViewIds
import app.ui.swipe.SwipeCallbacks
import app.ui.swipe.SwipeTouchListener

class BodaSlideButton(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    /**
     * These subjects emit only to observers already subscribed, so swipes made before a caller
     * subscribes are not replayed.
     */
    private val touchEventSubject = PublishSubject.create<Unit>()
    private val positionSubject = PublishSubject.create<Int>()

    init {
        // Inflation has to come first, because every later step looks up children of this layout
        // by id.
        inflate(context, LayoutIds.bodaSlideButton, this)
        setStyle(set)
        startArrowAnimations()
        setupTouchListener()
    }

    private fun startArrowAnimations() {
        findViewById<ImageView>(ViewIds.slideArrowFirst).startAnimation(
            AnimationUtils.loadAnimation(context, AnimRes.slideArrowFirst)
        )
        findViewById<ImageView>(ViewIds.slideArrowSecond).startAnimation(
            AnimationUtils.loadAnimation(context, AnimRes.slideArrowSecond)
        )
    }

    private fun setupTouchListener() {
        findViewById<ConstraintLayout>(ViewIds.slideTouchArea)
            .setOnTouchListener(
                SwipeTouchListener(
                    context,
                    object : SwipeCallbacks {
                        override fun onSwipeAction(action: Int) {
                            // The action integer is forwarded unchanged; its meaning comes from
                            // the swipe listener.
                            positionSubject.onNext(action)
                        }

                        override fun onSwipeDismiss() {
                            // A dismiss carries no data, so Unit is emitted just to signal the
                            // event.
                            touchEventSubject.onNext(Unit)
                        }
                    },
                )
            )
    }

    private fun setStyle(set: AttributeSet?) {
        if (set != null) {
            val attributes =
                context.obtainStyledAttributes(
                    set,
                    StyleableRes.bodaSlideButton
                )
            // A missing text attribute becomes an empty string. The typed array is recycled right
            // after and must not be read again.
            setButtonText(attributes.getString(StyleableRes.bodaSlideButtonText).orEmpty())
            attributes.recycle()
        }
    }

    fun setActiveBackground() {
        findViewById<FrameLayout>(ViewIds.slideBackground).setBackgroundResource(
            DrawableIds.slideBackgroundActive
        )
    }

    fun setInactiveBackground() {
        findViewById<FrameLayout>(ViewIds.slideBackground).setBackgroundResource(
            DrawableIds.slideBackgroundInactive
        )
    }

    /**
     * Exposing the subject as an Observable lets callers subscribe but not emit.
     */
    fun getPositionObservable(): Observable<Int> = positionSubject

    fun getOnTouchEventObservable(): Observable<Unit> = touchEventSubject

    fun setButtonText(text: String) {
        findViewById<TextView>(ViewIds.slideText).text = text
    }
}
