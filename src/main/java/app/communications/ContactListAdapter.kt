/*
 * Binds message rows for a list that can show placeholders, and handles taps on them. Tapping an
 * unread row marks the stored item read and restyles the row at once. It then reports the tap with
 * a flag saying whether the message was unread. If the view model later reports a failure,
 * updateListOnFailure sets the item back to unread and redraws its row.
 */
package app.communications

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.PlaceholderListAdapter
import app.navigation.ViewUtils
import app.navigation.loadPlaceholderImage
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import message.MessageUi

class ContactListAdapter(
    private val onItemClick: (MessageUi, Boolean) -> Unit
) : PlaceholderListAdapter<MessageUi>() {

    /**
     * Fills each row from its MessageUi, styles it by isRead, and sets a click listener that
     * replaces any earlier one on a recycled view.
     */
    private val researchImplementation: (View, MessageUi) -> Unit = { view: View, item: MessageUi ->
        with(view) {
            findViewById<TextView>(ViewIds.message_title).text = item.title
            findViewById<TextView>(ViewIds.message_description).text = item.description
            findViewById<TextView>(ViewIds.message_date).text = item.formatDate(resources)
            findViewById<ShapeableImageView>(ViewIds.message_image).loadPlaceholderImage(item.descriptionImage)
            updateSelection(this, item.isRead)
        }

        view.setOnClickListener {
            onMessageClick(item, view)
        }
    }

    override fun createItemBinder(): (View, MessageUi) -> Unit = researchImplementation

    private val headerShown = false
    private val itemLayout = LayoutIds.item_message
    private val placeholderLayout = LayoutIds.item_message_placeholder
    private val emptyLayout = LayoutIds.view_messages_empty
    private val visibleCount = 5

    override fun getPlaceholderCount(): Int = visibleCount
    override fun hasHeader(): Boolean = headerShown
    override fun getEmptyLayout(): Int = emptyLayout
    override fun getItemLayout(): Int = itemLayout
    override fun getItemPlaceholderLayout(): Int = placeholderLayout

    fun updateListOnFailure(messageId: String) {
        // The id must belong to a message currently in items, because first throws when nothing
        // matches; indexOf then finds that same object, so only its row is rebound.
        items.filterIsInstance<MessageUi>()
            .first { message: MessageUi ->
                message.messageId == messageId
            }
            .run {
                this.isRead = false
                notifyItemChanged(items.indexOf(this))
            }
    }

    private fun updateSelection(view: View, selected: Boolean) {
        with(view) {
            // Read rows hide the unread dot, use a normal title and the read card colour. Unread
            // rows show the dot, a bold title and the screen background colour.
            if (selected) {
                ViewUtils.hide(findViewById<CircularRevealCardView>(ViewIds.unread_indicator))
                findViewById<TextView>(ViewIds.message_title).typeface = Typeface.DEFAULT

                findViewById<CircularRevealCardView>(ViewIds.message_card)
                    .setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.read_card_background))
            } else if (!selected) {
                ViewUtils.show(findViewById<CircularRevealCardView>(ViewIds.unread_indicator))
                findViewById<TextView>(ViewIds.message_title).setTypeface(null, Typeface.BOLD)

                findViewById<CircularRevealCardView>(ViewIds.message_card)
                    .setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.screen_background))
            }
        }
    }

    private fun onMessageClick(
        item: MessageUi,
        view: View
    ) {
        // read is true while the item is still unread, so it means the message is about to be
        // marked read.
        val read = !item.isRead

        if (read) {
            // Updates the stored item so the read state survives rebinding; the visible row is
            // restyled directly instead of being notified.
            items.filterIsInstance<MessageUi>().first { message: MessageUi ->
                message == item
            }.run {
                isRead = true
            }
            updateSelection(view, true)
        }

        onItemClick.invoke(item, read)
    }

}
