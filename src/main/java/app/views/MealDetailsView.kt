/*
 * A frame layout showing a meal's buffet, main dish and extras. On construction it inflates its
 * layout, then reads optional XML attributes to preset those texts, and the public setters can
 * fill them later. The main dish and extras lines get a bold label prefix and are made visible
 * when set, while the buffet is plain text.
 */
package app.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.navigation.appendBold
import app.navigation.show
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.StyleableRes
import app.res.ViewIds

/**
 * A [FrameLayout] which displays the details for a FOOD order.
 */
class MealDetailsView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        inflate(context, LayoutIds.view_meal_details, this)
        // This call must follow inflate, because setStyle looks up child views.
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        // With no attributes, as when the view is built in code, nothing is preset.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, StyleableRes.mealDetails)
            val buffet = typedArray.getString(StyleableRes.buffet)
            val mainDish = typedArray.getString(StyleableRes.mainDish)
            val extras = typedArray.getString(StyleableRes.extras)

            findViewById<TextView>(ViewIds.buffetText).setText(buffet)
            // Only non-null main dish and extras values are applied, so unset ones keep the
            // layout's default visibility. The buffet text is set even when the value is null.
            mainDish?.let { setMainDish(mainDish) }
            extras?.let {setExtras(extras)}

            typedArray.recycle()
        }
    }

    fun setBuffet(buffet: String) {
        findViewById<TextView>(ViewIds.buffetText).text = buffet
    }

    fun setExtras(extras: String) {
        val extrasText =
            SpannableStringBuilder().appendBold(context.getString(ResourceIdsPrimary.extrasLabel)).append(extras)
        findViewById<TextView>(ViewIds.extrasText).run {
            text = extrasText
            show()
        }
    }

    fun setMainDish(mainDish: String) {
        val mainDishText =
            SpannableStringBuilder()
                .appendBold(context.getString(ResourceIdsPrimary.mainDishLabel))
                .append(mainDish)
        findViewById<TextView>(ViewIds.mainDishText).run {
            text = mainDishText
            show()
        }
    }
}
