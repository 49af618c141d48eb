package message

import android.content.res.Resources
import android.os.Parcelable
import app.listitems.ListItem
import app.navigation.formatRelativeDateTime
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * One inbox row and the detail screen's argument. isRead is flipped locally when the row is opened
 * and reverted when marking it read fails.
 */
@Parcelize
class MessageUi(
    val messageId: String,
    val title: String,
    val description: String,
    val descriptionImage: String,
    var isRead: Boolean,
    val createdAt: Date
) : ListItem, Parcelable {

    override val viewType: ListItem.ViewType get() = ListItem.ViewType.ITEM

    fun formatDate(resources: Resources): String = createdAt.formatRelativeDateTime(resources, true)
}
