/*
 * Shows the main dish and extras of a meal, each as a bold localized label followed by its value,
 * plus a buffet line as plain text.
 */
package app.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.navigation.ViewUtils
import app.navigation.appendBold
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds

class MealView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        inflate(context, LayoutIds.mealView, this)
    }

    /**
     * Builds the line as the bold label followed by the dish text, then makes the text view
     * visible through ViewUtils.show.
     */
    fun setMainDish(dish: String) {


        val spannable = SpannableStringBuilder()
            .appendBold(context.getString(ResourceIdsPrimary.mainDishLabel))
            .append(dish)

        findViewById<TextView>(ViewIds.mainDishText).apply {
            text = spannable
            ViewUtils.show(this)
        }

    }

    /**
     * Same pattern as setMainDish, with the extras label and its own text view.
     */
    fun setExtras(extras: String) {

        val spannable = SpannableStringBuilder()
            .appendBold(context.getString(ResourceIdsPrimary.extrasLabel))
            .append(extras)

        findViewById<TextView>(ViewIds.extrasText).apply {
            text = spannable
            ViewUtils.show(this)
        }
    }
    /**
     * Sets plain text with no label and does not call ViewUtils.show, so the buffet view's
     * visibility is left unchanged.
     */
    fun setBuffet(buffet: String) {

        findViewById<TextView>(ViewIds.buffetText).apply {
            text = buffet
        }
    }

}
