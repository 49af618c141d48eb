/*
 * Binds a single inbox row of ContactListAdapter directly and clicks it to follow the message's
 * read state. The adapter's callback receives whether a click should mark the message read, and
 * clicks collects those flags in order.
 */
package app.communications

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import java.util.Date
import message.MessageUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The inbox rows: opening an unread message marks it read once; a failed mark turns the row back to unread. */
@RunWith(RobolectricTestRunner::class)
class ContactListAdapterTest {

    @Test
    fun openingMarksAnUnreadMessageReadOnceAndAFailedMarkTurnsItBackToUnread() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.gartara.driver.R.style.theme_bottom_sheet_content)
        val clicks = mutableListOf<Boolean>()
        val adapter = ContactListAdapter { _, markAsRead -> clicks += markAsRead }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        val message = MessageUi("m1", "Road closure", "Jinja road is closed.", "", false, Date())
        adapter.items += message
        // Creates and binds a fresh row for position 0, so it shows the message's current read
        // state.
        fun row(): View = adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }.itemView

        val unread = row()
        assertEquals(View.VISIBLE, unread.findViewById<View>(ViewIds.unread_indicator).visibility)
        // Two clicks on the same unread row give true then false: only the first asks to mark it
        // read, and the unread dot hides on that row.
        unread.performClick()
        unread.performClick()
        assertEquals(listOf(true, false), clicks)
        assertEquals(View.GONE, unread.findViewById<View>(ViewIds.unread_indicator).visibility)

        // A failed mark for id m1 puts the same MessageUi back to unread, so a newly bound row
        // asks to mark it read again.
        adapter.updateListOnFailure("m1")
        assertFalse(message.isRead)
        row().performClick()
        assertEquals(listOf(true, false, true), clicks)
    }
}
