/*
 * Card-style list tile whose title, optional subtitle, optional leading icon and initial selection
 * come from XML attributes. setSelected compares the requested state with the inner card's current
 * flag and, on a change, starts two 500 ms color animations moving its background tint and stroke
 * color between the regular and selected colors. Click listeners are forwarded to the inner card.
 */
package com.gartara.presentation.ui.customview

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.navigation.hide
import app.navigation.show
import app.res.ColorIds
import app.res.LayoutIds
import app.res.StyleableRes
import kotlinx.android.synthetic.main.view_boda_selectable_list_tile.view.*

class BodaSelectableListTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Colors are resolved lazily, on the first selection change that animates.
    private val _selectedBorderColor by lazy {
        ContextCompat.getColor(
            context, ColorIds.tile_selected_border
        )
    }
    private val _selectedBackgroundColor by lazy {
        ContextCompat.getColor(
            context, ColorIds.tile_selected_background
        )
    }

    private val _regularColor by lazy {
        ContextCompat.getColor(
            context, ColorIds.tile_regular
        )
    }

    init {
        inflate(context, LayoutIds.view_boda_selectable_list_tile, this)
        setStyle(attrs)
    }

    private fun bindContent(
        title: String,
        subtitle: String,
        @DrawableRes iconRes: Int,
        isSelected: Boolean
    ) {
        tvTitle.text = title
        if (subtitle.isEmpty()) hide(tvSubtitle) else {
            tvSubtitle.text = subtitle
            show(tvSubtitle)
        }
        // 0 is the default from getResourceId when no icon attribute is set, so the icon is
        // hidden.
        if (iconRes != 0) {
            show(ivLeadingIcon)
            ivLeadingIcon.setImageResource(iconRes)
        } else hide(ivLeadingIcon)

        // Runs during init; the card starts unselected, so a true attribute animates from the
        // regular colors at inflation, while false returns early.
        setSelected(isSelected)

    }

    private fun animateSelection(isSelected: Boolean) {
        val contentView = cvRoot

        // No animation when the card already has the requested state, so repeated calls with the
        // same value do nothing.
        if ((contentView.isSelected == isSelected)) return

        if (isSelected) {
            createColorAnimator(_regularColor, _selectedBackgroundColor) {
                contentView.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
            }.start()
            createColorAnimator(_regularColor, _selectedBorderColor) {
                contentView.setStrokeColor(it.animatedValue as Int)
            }.start()
        } else {
            createColorAnimator(_selectedBackgroundColor, _regularColor) {
                contentView.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
            }.start()
            createColorAnimator(_selectedBorderColor, _regularColor) {
                contentView.setStrokeColor(it.animatedValue as Int)
            }.start()
        }
    }

    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableRes.BodaSelectableListTileView).apply {
                val title: String = getString(StyleableRes.BodaSelectableListTileView_title) ?: ""
                val subtitle: String = getString(StyleableRes.BodaSelectableListTileView_subtitle) ?: ""
                @DrawableRes
                val iconRes: Int = getResourceId(StyleableRes.BodaSelectableListTileView_icon, 0)
                val isSelected: Boolean = getBoolean(StyleableRes.BodaSelectableListTileView_selected, false)
                bindContent(title, subtitle, iconRes, isSelected)
                recycle()
            }
        }
    }

    // Animation must run before super.setSelected, because super passes the selected flag to child
    // views including cvRoot; reversed, the check in animateSelection would always return early.
    override fun setSelected(selected: Boolean) {

        animateSelection(selected)
        super.setSelected(selected)
    }

    // Clicks go to the inner card rather than to this FrameLayout.
    override fun setOnClickListener(l: OnClickListener?) {
        cvRoot.setOnClickListener(l)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    // ArgbEvaluator blends each color channel between start and end; with repeatCount 0 the
    // animator runs once, so the REVERSE repeat mode has no effect by default, and onUpdate reads
    // animatedValue as an Int color.
    fun createColorAnimator(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        duration: Long = 500L,
        repeatMode: Int = ValueAnimator.REVERSE,
        repeatCount: Int = 0,
        onUpdate: (ValueAnimator) -> Unit
    ): Animator = ValueAnimator.ofObject(
        ArgbEvaluator(),
        startColor,
        endColor
    ).apply {
        this.duration = duration
        this.interpolator = AccelerateDecelerateInterpolator()
        this.repeatMode = repeatMode
        this.repeatCount = repeatCount
        addUpdateListener {
            onUpdate(it)
        }
    }
}
