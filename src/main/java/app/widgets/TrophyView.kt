/*
 * Shows one trophy goal tile: a goal number, an amount text and a trophy image whose art depends
 * on success. bind fills the texts and then applies the state. The state swaps the drawable,
 * animates the tile's scale to full size when highlighted or to 0.8 otherwise, and makes the
 * amount text bold in the highlight color only when the tile is both highlighted and successful.
 * isScaledUp records the last requested scale and is set as the animation starts, not when it
 * ends.
 */
package app.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.gridlayout.widget.GridLayout
import app.navigation.ViewUtils
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import kotlin.math.log10

class TrophyView(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {

    var isScaledUp = false

    init {
        inflate(context, LayoutIds.trophyView, this)
    }

    /**
     * The animation starts from the view's current scale, so repeated calls still settle at 0.8
     * over 100 ms.
     */
    private fun shrink(view: ViewGroup) {
        isScaledUp = false
        view.run {
            animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(100)
                .start()
        }
    }

    private fun grow(view: ViewGroup) {

        isScaledUp = true
        view.run {
            animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100)
                .start()
        }
    }

    /**
     * Counts decimal digits with log10. For 150, log10 is 2.17, giving 3 digits and 19sp; for 42,
     * it gives 2 digits and 23sp. Zero or negative numbers give -Infinity or NaN, and both end at
     * a length of at most 1, so 23sp.
     */
    private fun textSizeFor(number: Int): Float {

        val length = log10(number.toDouble()).toInt() + 1

        return when {
            length > 2 -> {
                19f
            }
            else -> {
                23f
            }
        }
    }

    /**
     * Passes the current amount as a Double, together with the already formatted target string, to
     * ViewUtils.setAmountText.
     */
    private fun setAmountText(targetTips: String, currentTips: Int) {
        ViewUtils.setAmountText(
            findViewById(ViewIds.amountText),
            currentTips.toDouble(),
            targetTips
        )
    }

    private fun setGoalPoint(goalPoint: Int) {
        findViewById<TextView>(ViewIds.goalPointText).apply {
            text = "$goalPoint"
            // The TextView textSize setter treats the value as sp.
            textSize = textSizeFor(goalPoint)
        }
    }

    private fun setTrophyDrawable(trophyDrawable: Int) {
        val drawable = ResourcesCompat.getDrawable(resources, trophyDrawable, null)
        findViewById<ImageView>(ViewIds.trophyImage).setImageDrawable(drawable)
    }

    /**
     * Color and typeface are set in both branches, so every call fully resets the amount text's
     * look from any earlier state.
     */
    fun setState(highlighted: Boolean, success: Boolean) {

        if (success) {
            setTrophyDrawable(DrawableIds.trophySuccess)
        } else {
            setTrophyDrawable(DrawableIds.trophyDefault)
        }

        if (highlighted) {
            grow(this)
        } else {
            shrink(this)
        }

        if (success && highlighted) {
            findViewById<TextView>(ViewIds.amountText).run {
                setTextColor(ContextCompat.getColor(context, ColorIds.highlightText))
                setTypeface(null, Typeface.BOLD)
            }
        } else {
            findViewById<TextView>(ViewIds.amountText).run {
                setTextColor(ContextCompat.getColor(context, ColorIds.defaultText))
                setTypeface(null, Typeface.NORMAL)
            }
        }

    }

    /**
     * Runs the goal, amount and state setters in that order.
     */
    fun bind(
        goalPoint: Int,
        targetTips: String,
        currentTips: Int,
        highlighted: Boolean,
        success: Boolean
    ) {

        setGoalPoint(goalPoint)
        setAmountText(targetTips, currentTips)
        setState(highlighted, success)
    }


}
