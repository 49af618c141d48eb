/*
 * Builds a card for one contact channel: at construction it inflates its layout, reads a channel
 * index from XML attributes, and fills the card's color, icon, title and subtitle from the
 * matching ContactChannel. Child lookups go through findCachedViewById, which remembers found
 * views in a map so later lookups skip findViewById. Callers react to taps only through
 * setClickListener.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.res.LayoutIds
import app.res.StyleableRes
import app.res.ViewIds
import app.widgets.ContactChannel
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.content.res.AppCompatResources

/**
 * Callback type taken by setClickListener; it takes no arguments and returns nothing.
 */
typealias onClickAction = () -> Unit

class ContactSupportItem(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Keyed by view id; only non-null lookups are stored, so an id that is not found is searched
     * again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Inflation must come first, because setStyle looks up children of the inflated layout.
        inflate(context, LayoutIds.contactSupportItem, this)
        setStyle(attrs)
    }

    private fun setStyle(attributeSet: AttributeSet?) {
        attributeSet?.let {
            val attrs = context.obtainStyledAttributes(attributeSet, StyleableRes.contactSupportItem)
            // A missing channel attribute reads as 0, and any value that matches no channel index
            // yields null, so no child is styled.
            when (attrs.getInt(StyleableRes.contactSupportItemChannel, 0)) {
                ContactChannel.WhatsApp.index -> ContactChannel.WhatsApp
                ContactChannel.EmailApp.index -> ContactChannel.EmailApp
                ContactChannel.CallApp.index -> ContactChannel.CallApp
                else -> null
            }?.let { contactChannel ->
                findCachedViewById<CircularRevealCardView>(ViewIds.contactSupportCard).setOnClickListener {}
                findCachedViewById<CircularRevealCardView>(ViewIds.contactSupportCard).setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        contactChannel.cardColor
                    )
                )
                findCachedViewById<ShapeableImageView>(ViewIds.contactSupportIcon).setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        contactChannel.icon
                    )
                )
                findCachedViewById<MaterialTextView>(ViewIds.contactSupportTitle).text =
                    context.getString(contactChannel.title)
                findCachedViewById<MaterialTextView>(ViewIds.contactSupportTitle).setTextColor(
                    ContextCompat.getColor(
                        context,
                        contactChannel.titleColor
                    )
                )
                findCachedViewById<MaterialTextView>(ViewIds.contactSupportSubtitle).text =
                    context.getString(contactChannel.subtitle)
                attrs.recycle()
            }
        }
    }

    /**
     * The cast is unchecked, so the caller's type argument must match the view actually found.
     * Example: the first call for contactSupportTitle runs findViewById and stores the result, and
     * the next call returns it straight from viewCache.
     */
    fun <T : View?> findCachedViewById(id: Int): T {
        val view = viewCache[id]
        return if (view != null) {
            view as T
        } else {
            val viewById: View? = findViewById(id)
            if (viewById != null) {
                viewCache[id] = viewById
            }
            viewById as T
        }
    }

    fun setClickListener(onClickAction: onClickAction) {
        // Each call replaces the card's previous listener, including the empty one set while
        // styling.
        findCachedViewById<CircularRevealCardView>(ViewIds.contactSupportCard).setOnClickListener {
            onClickAction.invoke()
        }
    }
}
