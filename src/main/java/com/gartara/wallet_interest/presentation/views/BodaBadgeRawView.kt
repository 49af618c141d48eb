/*
 * Draws a green badge whose bottom edge rises to a V-shaped notch at the horizontal center, with a
 * white bold title line and body line centered on it. configure stores the two strings and
 * invalidates, so onDraw reads them on the next frame. onDraw clips the background to the notched
 * shape, then measures each string and shrinks that paint's text size when the text plus padding
 * is wider than the view. The body's baseline is set from the title's measured height, so the
 * title is measured first.
 */
package com.gartara.wallet_interest.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gartara.wallet_interest.R

class BodaBadgeRawView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    companion object {
        /**
         * Pixels added to a text's measured width, both in the fit check and in the scaling
         * formula.
         */
        const val HORIZONTAL_PADDING = 16f
        /**
         * Pixel gap above the title baseline; the body uses it twice to sit below the title.
         */
        const val VERTICAL_PADDING = 20f
    }

    private val _backgroundPaint: Paint
    private val _titlePaint: Paint
    private val _bodyPaint: Paint
    private var _title: String? = null
    private var _body: String? = null

    init {
        _backgroundPaint = Paint().also {
            it.color =
                ContextCompat.getColor(context, R.color.caribbean_green)
        }
        _titlePaint = Paint().also {
            it.color = Color.WHITE
            it.textSize =
                resources.getDimension(R.dimen.virtual_wallet_interest_badge_title_text_size)
            it.typeface = ResourcesCompat.getFont(context, R.font.asap_bold)
        }
        _bodyPaint = Paint().also {
            it.color = Color.WHITE
            it.textSize =
                resources.getDimension(R.dimen.virtual_wallet_interest_badge_body_text_size)
            it.typeface = ResourcesCompat.getFont(context, R.font.asap_bold)
        }
    }

    /**
     * Mutates the given paint, so later draws keep the reduced size, and nothing here grows it
     * back for shorter text.
     */
    private fun setTextSizeForWidth(paint: Paint, desiredWidth: Float, text: String) {

        // Pick a reasonably large value for the test.
        val testTextSize = 48f

        // Get the bounds of the text, using our testTextSize.
        paint.textSize = testTextSize
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)

        // Calculate the desired size as a proportion of our testTextSize.
        val desiredTextSize = testTextSize * desiredWidth / (bounds.width() + HORIZONTAL_PADDING)

        // Set the paint for that size.
        paint.textSize = desiredTextSize
    }

    /**
     * A null title or body is simply not drawn.
     */
    fun configure(title: String?, body: String?) {
        _title = title
        _body = body

        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // save and restore bracket the clip so the text drawn later is not cut to the notched
        // path.
        canvas?.save()

        val w = width.toFloat()
        val h = height.toFloat()

        Path().also { path ->
            path.moveTo(0f, 0f)
            path.lineTo(0f, h)
            // The bottom edge meets the center at 88% of the height, which forms the notch.
            path.lineTo(w / 2f, h * 0.88f)
            path.lineTo(w, h)
            path.lineTo(w, 0f)
            path.close()
            canvas?.clipPath(path)
        }

        canvas?.drawRoundRect(RectF(0f, 0f, w, h), 8f, 8f, _backgroundPaint)
        canvas?.restore()

        // Holds the title's measured bounds, or null with no title, for positioning the body below
        // it.
        val titleBounds = _title?.let { title ->
            val bounds = Rect()
            _titlePaint.getTextBounds(title, 0, title.length, bounds)
            if (bounds.width() + HORIZONTAL_PADDING > w) {
                setTextSizeForWidth(_titlePaint, w, title)
                _titlePaint.getTextBounds(title, 0, title.length, bounds)
            }

            // Centers on the measured width, with the baseline at the text height plus padding
            // from the top.
            val x: Float = (width - bounds.width()) / 2.0f
            val y: Float = bounds.height() + VERTICAL_PADDING
            canvas?.drawText(title, x, y, _titlePaint)

            bounds
        }

        _body?.let { body ->
            val bounds = Rect()
            _bodyPaint.getTextBounds(body, 0, body.length, bounds)
            if (bounds.width() + HORIZONTAL_PADDING > w) {
                setTextSizeForWidth(_bodyPaint, w - HORIZONTAL_PADDING, body)
                _bodyPaint.getTextBounds(body, 0, body.length, bounds)
            }

            val x: Float = (width - bounds.width()) / 2.0f
            // Example: title height 30 and body height 20 put the body baseline at 30 + 20 + 40 =
            // 90.
            val y: Float = (titleBounds?.height() ?: 0) + bounds.height() + VERTICAL_PADDING * 2
            canvas?.drawText(body, x, y, _bodyPaint)
        }
    }
}
