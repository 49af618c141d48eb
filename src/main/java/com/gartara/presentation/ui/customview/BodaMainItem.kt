/*
 * Builds a menu row from a layout. XML attributes set the title, title colour, leading icon
 * visibility, and the icon's drawable and size. Callers then change the title, a subtext that
 * hides itself when blank, and a count badge.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import common.hide
import common.setVisible
import common.show
import kotlinx.android.synthetic.main.view_main_item.view.*
import res.R

class BodaMainItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * -1 marks an attribute that is absent, for both the resource id and the dimensions.
     */
    private val defaultResId: Int = -1
    private val defaultDimension: Float = -1f

    init {
        View.inflate(context, R.layout.view_main_item, this)
        setStyle(attrs)
    }

    private fun setStyle(set: AttributeSet?) {
        set?.let {
            context.obtainStyledAttributes(it, R.styleable.MainItem).let {attrs ->
                val title = attrs.getString(R.styleable.MainItem_title)
                val titleColor = attrs.getColor(R.styleable.MainItem_titleColor, ContextCompat.getColor(context, android.R.color.black))
                // Dimensions are in pixels. The layout params are overridden only when the
                // attribute is present; otherwise the layout's own size is kept.
                val iconWidth = attrs.getDimension(R.styleable.MainItem_iconWidth, defaultDimension)
                val iconHeight = attrs.getDimension(R.styleable.MainItem_iconHeight, defaultDimension)
                val iconResId = attrs.getResourceId(R.styleable.MainItem_icon, defaultResId)
                // Without an icon attribute the drawable is null, so the image is cleared.
                val iconSrc = if (iconResId != defaultResId) ContextCompat.getDrawable(context, iconResId) else null
                val iconVisibility = attrs.getBoolean(R.styleable.MainItem_iconVisible, true)
                leadingIcon.setVisible(iconVisibility)
                titleText.text = title
                titleText.setTextColor(titleColor)
                if (iconWidth != defaultDimension) iconImage.layoutParams.width = iconWidth.toInt()
                if (iconHeight != defaultDimension) iconImage.layoutParams.height = iconHeight.toInt()
                // requestLayout makes any changed width or height take effect.
                iconImage.requestLayout()
                iconImage.setImageDrawable(iconSrc)

                attrs.recycle()
            }
        }
    }

    fun setText(text: String) {
        titleText.text = text
    }

    fun setSubTextValue(subTitle: String) {
        subTextView.text = subTitle
        // A blank subtitle, including whitespace only, hides the view.
        subTextView.setVisible(!subTitle.isBlank())
    }

    /**
     * A count of 0 or less hides the badge. Counts from 1 to 9 show as digits, and larger counts
     * show "+9": for example, 5 gives "5" and 12 gives "+9".
     */
    fun setBadgeCount(jobCount: Int) {
        if (jobCount > 0) {
            badgeText.text = when {
                jobCount > 9 -> "+9"
                else -> jobCount.toString()
            }
            badgeText.show()
        } else badgeText.hide()
    }
}
