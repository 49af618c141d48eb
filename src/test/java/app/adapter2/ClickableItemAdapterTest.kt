/*
 * Checks ClickableItemAdapter through a RecyclerView placed in a Robolectric activity. Each test
 * hands a state to the adapter and runs the main looper with idle so the posted change is applied.
 * It then reads adapter.items and binds rows directly with rowAt. Clicks reach the test through
 * the adapter's callback, which fills clicked.
 */
package app.adapter2

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home2.NewsItem
import app.listitems.ListItem
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The news list of the home screen: its rows, its empty state and its error row with retry.
 */
@RunWith(RobolectricTestRunner::class)
class ClickableItemAdapterTest {

    /**
     * The rows are inflated from the list's context, so they use this theme.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        res.R.style.theme_bottom_sheet_content
    )
    private val clicked = mutableListOf<NewsItem>()
    private val adapter = ClickableItemAdapter { clicked += it }
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@ClickableItemAdapterTest.adapter
    }

    init {
        // The adapter posts its states to the list, which runs them once it is on screen.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(list)
    }

    private fun news(title: String) = NewsItem(title, "summary of $title", null, "body", null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Creates and binds a holder directly instead of waiting for a layout pass; a row that fails
     * to inflate or bind throws here, which is why some tests call it without checking the result.
     */
    private fun rowAt(position: Int): RecyclerView.ViewHolder {
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    /**
     * Tapping the row's button must report that row's NewsItem, checked after idle in case the
     * click is posted.
     */
    @Test
    fun showsEachNewsItemAndReportsTheTappedOne() {
        val first = news("Fuel prices")
        adapter.submitItems(listOf(first, news("New zones")))
        idle()

        assertEquals(2, adapter.itemCount)
        val row = rowAt(0).itemView
        assertEquals("Fuel prices", row.findViewById<TextView>(ViewIds.titleId).text)
        assertEquals("summary of Fuel prices", row.findViewById<TextView>(ViewIds.summaryId).text)

        row.findViewById<Button>(ViewIds.buttonId).performClick()
        idle()
        assertEquals(listOf(first), clicked)
    }

    /**
     * The second empty submission must not add a second empty row: one EMPTY item remains, and it
     * binds.
     */
    @Test
    fun anEmptyListShowsOneEmptyRowOnce() {
        adapter.submitItems(listOf(news("Old")))
        idle()
        adapter.submitItems(emptyList())
        idle()
        adapter.submitItems(emptyList())
        idle()

        assertEquals(1, adapter.itemCount)
        assertEquals(ListItem.ViewType.EMPTY, adapter.items[0].viewType)
        rowAt(0)
    }

    /**
     * The error row shows the given message; its retry runs the callback once and empties the
     * list.
     */
    @Test
    fun theErrorRowShowsTheMessageAndItsRetryClearsTheList() {
        var retried = 0
        adapter.showError("Could not load the news") { retried++ }
        idle()

        assertEquals(ListItem.ViewType.FULL_ERROR, adapter.items.single().viewType)
        val row = rowAt(0).itemView
        assertEquals("Could not load the news", row.findViewById<TextView>(ViewIds.text).text)

        row.findViewById<Button>(ViewIds.retry).performClick()
        idle()
        assertEquals(1, retried)
        assertTrue(adapter.items.isEmpty())
    }

    /**
     * A second request for three placeholders with a header replaces the first instead of
     * appending: one header and three items, with an item placeholder at position 1 that binds.
     */
    @Test
    fun loadingPlaceholdersAreNotStacked() {
        adapter.addLoadingPlaceholder(3, withHeader = true)
        idle()
        adapter.addLoadingPlaceholder(3, withHeader = true)
        idle()

        assertEquals(
            listOf(ListItem.ViewType.HEADER_PLACEHOLDER) + List(3) { ListItem.ViewType.ITEM_PLACEHOLDER },
            adapter.items.map { it.viewType }
        )
        rowAt(1)
    }
}
