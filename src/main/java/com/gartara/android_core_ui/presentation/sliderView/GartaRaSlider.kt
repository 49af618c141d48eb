/*
 * Draws a swipe-to-confirm slider whose thumb the user drags along a track, with a callback when
 * it is released far enough. Construction copies XML attributes into the style fields, binds them
 * into the layout and installs a touch listener on the thumb. Moves go to handleTouchEvent, which
 * shifts the thumb and sets the fade overlay's alpha. ACTION_UP makes one last move, then
 * completeSlide checks the threshold and snaps the thumb back. ACTION_CANCEL snaps back without
 * the callback.
 */
package com.gartara.android_core_ui.presentation.sliderView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import databinding.SafeBodaSliderBinding
import app.ids.ColorIds
import app.ids.DimenIds
import ids.StringIds
import ids.StyleableIds
import app.swipe.SwipeDirection

class GartaRaSlider(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: SafeBodaSliderBinding =
        SafeBodaSliderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    /**
     * Thumb-local x of the ACTION_DOWN touch; each move shifts the thumb by the current x minus
     * this.
     */
    private var touchStartX = 0f
    private var onSlideComplete: () -> Unit =
        {}

    private var textResId: Int = DimenIds.sliderTextSize
    private var label: String = context.getString(StringIds.sliderLabel)

    private var trackColor: Int = ContextCompat.getColor(context, ColorIds.sliderTrack)
    private var thumbColor: Int = ContextCompat.getColor(context, ColorIds.sliderThumb)

    private var direction: SwipeDirection = SwipeDirection.RIGHT
    private var fadeOnSlide: Boolean = true
    /**
     * Fraction of the root width the thumb must travel from its start for a slide to count.
     */
    private var threshold: Float = 2f / 3f

    init {
        attrs?.run {
            // Attributes are read before initViews so applyStyle binds the XML values, not the
            // defaults.
            setupStyle(this)
        }
        initViews()
    }

    private fun initViews() {
        applyStyle()
        setupTouchListener()
    }

    private fun isPastThreshold(): Boolean {
        // Example: root width 300 and threshold 2/3 give a limit of 200, so the thumb must end
        // more than 200 px from its start, in either direction.
        return Math.abs(binding.thumb.x - getStartXLocation()) > getLength() * threshold
    }

    private fun completeSlide() {
        if (isPastThreshold()) {
            onSlideComplete()
        }
        // The thumb returns to its start and the overlay turns fully opaque whether or not the
        // callback fired.
        binding.thumb.x = getStartXLocation().toFloat()
        binding.fadeView.alpha = 1f
    }

    private fun handleTouchEvent(event: MotionEvent) {
        val thumb = binding.thumb
        val movement = event.x - touchStartX
        val updatedOffset = thumb.x + movement

        // A move that would put the thumb at or before 0, or past the last spot where it fits
        // inside the root, is dropped whole rather than clamped.
        if (updatedOffset <= 0 ||
            updatedOffset > getLength() - getBtnWidth()
        ) {
            return
        }

        thumb.x = updatedOffset

        if (!fadeOnSlide) {
            return
        }

        // Fade relative to the distance travelled in the swipe direction
        val endXLocation = getLength() - getBtnWidth()
        // Example: root 300 and thumb 60 give an end of 240; at offset 120 alpha is 120/240 = 0.5
        // for RIGHT and (240-120)/240 = 0.5 for LEFT.
        val alpha = when (direction) {
            SwipeDirection.LEFT -> endXLocation - updatedOffset
            SwipeDirection.RIGHT -> updatedOffset
        }.toFloat() / (getLength() - getBtnWidth()).toFloat()
        binding.fadeView.alpha = alpha
    }

    private fun getBtnWidth(): Int = binding.thumb.width

    private fun getLength(): Int = binding.root.width

    /**
     * RIGHT starts at the right edge inside the end margin, e.g. 300 - 60 - 10 = 230 for a 10 px
     * margin; LEFT starts at the start margin, or 0 without margin params.
     */
    private fun getStartXLocation(): Int {
        val layoutParams = binding.thumb.layoutParams
        return when (direction) {
            SwipeDirection.LEFT -> layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(it)
                } else 0
            } + 0

            SwipeDirection.RIGHT -> getLength() - getBtnWidth() - layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } else 0
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.thumb.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                }

                MotionEvent.ACTION_UP -> {
                    handleTouchEvent(event)
                    completeSlide()
                }

                MotionEvent.ACTION_CANCEL -> {
                    binding.thumb.x = getStartXLocation().toFloat()
                    binding.fadeView.alpha = 1f
                }

                else -> {
                    handleTouchEvent(event)
                }
            }
            true
        }
    }

    fun setOnSlideComplete(onSlideComplete: () -> Unit) {
        this.onSlideComplete = onSlideComplete
    }

    private fun applyStyle() {
        binding.trackColor = trackColor
        binding.textResId = textResId
        binding.label = label
        binding.thumbColor = thumbColor
        binding.direction = direction
    }

    private fun setupStyle(attributeSet: AttributeSet) {
        with(
            context.obtainStyledAttributes(
                attributeSet,
                StyleableIds.slider
            )
        ) {
            textResId =
                getResourceId(StyleableIds.sliderTextRes, textResId)
            label =
                getString(StyleableIds.sliderText)
                    ?: label
            thumbColor =
                getColor(StyleableIds.sliderThumbColor, thumbColor)
            trackColor =
                getColor(StyleableIds.sliderTrackColor, trackColor)
            fadeOnSlide =
                getBoolean(StyleableIds.sliderFadeOnSlide, fadeOnSlide)
            // A base and parent base of 1 make both percent forms map directly, so 50% or 50%p
            // yields 0.5.
            threshold =
                getFraction(
                    StyleableIds.sliderThreshold,
                    1,
                    1,
                    threshold
                )
            direction = SwipeDirection.values()[getInt(
                StyleableIds.sliderDirection,
                direction.ordinal
            )]
            recycle()
        }
    }
}
