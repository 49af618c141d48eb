/*
 * Fills a send order's pick-up or drop-off details into an inflated layout. The caller passes an
 * Order.Send and a LocationType. The type picks which fields are read: the origin, sender,
 * pickedUpAt time and pick-up instruction, or the destination, recipient, completedAt time and
 * delivery instruction. Each value is written into the shared title, address and contact
 * TextViews.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.navigation.formatRelativeDateTime
import app.navigation.show
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import com.gartara.domain.entity.order.Order

class SendDetailsView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // Inflates the layout with this view as parent, so later findViewById calls find the child
        // TextViews.
        inflate(context, app.res.LayoutIds.viewSendDetails, this)
    }

    fun bindSendDetails(send: Order.Send, locationType: LocationType) {
        when (locationType) {
            LocationType.PICK_UP -> {
                // The title has a with-notes variant that is used only when the pick-up
                // instruction is non-null and non-empty.
                findViewById<TextView>(ViewIds.sendTitle).text = if (send.sendDetails?.instruction?.pickUp.isNullOrEmpty()) {
                    resources.getString(app.res.ResourceIdsPrimary.pickUpTitleDefault)
                } else {
                    resources.getString(app.res.ResourceIdsPrimary.pickUpTitleWithNotes)
                }

                // Without notes, only the address is shown. The date and pick-up instruction are
                // formatted in only when the notes are present. A missing date becomes an empty
                // string.
                findViewById<TextView>(ViewIds.sendAddress).text = if (!send.sendDetails?.instruction?.pickUp.isNullOrEmpty()) {
                    resources.getString(
                        app.res.ResourceIdsPrimary.pickUpDetailsFormat,
                        send.pickedUpAt?.formatRelativeDateTime(resources, dayInWords = false) ?: "",
                        send.origin?.address,
                        send.sendDetails?.instruction?.pickUp
                    )
                } else {
                    send.origin?.address
                }

                // The contact view is shown only when a sender name exists. With a null name, the
                // view's visibility and text stay as they were.
                send.sendDetails?.sender?.name?.let {
                    findViewById<TextView>(ViewIds.contactName).show()
                    findViewById<TextView>(ViewIds.contactName).text = it
                }
            }
            LocationType.DROP_OFF -> {
                findViewById<TextView>(ViewIds.sendTitle).text =
                    resources.getString(app.res.ResourceIdsPrimary.dropOffTitle)
                // Drop-off always uses the format string, unlike pick-up. A null completedAt or
                // delivery instruction becomes an empty string, while a null destination address
                // is passed through as null.
                findViewById<TextView>(ViewIds.sendAddress).text = resources.getString(
                    app.res.ResourceIdsPrimary.dropOffDetailsFormat,
                    send.completedAt?.formatRelativeDateTime(resources, dayInWords = false) ?: "",
                    send.destination?.address,
                    send.sendDetails?.instruction?.delivery ?: ""
                )

                send.sendDetails?.recipient?.name?.let {
                    findViewById<TextView>(ViewIds.contactName).show()
                    findViewById<TextView>(ViewIds.contactName).text = it
                }
            }
        }
    }
}
