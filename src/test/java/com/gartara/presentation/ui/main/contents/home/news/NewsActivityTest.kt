/*
 * Adds two news items for Kampala to the backend, signs a driver in and checks that the first
 * NewsItem in the home list shows the driver-wide article's title and summary. Clicking that card
 * opens NewsActivity, whose detail fragment must draw the title and the full body.
 */
package com.gartara.presentation.ui.main.contents.home.news

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ClickableItemAdapter
import app.home2.NewsItem
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import host.AppTest
import news.detail.NewsDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsActivityTest : AppTest() {

    @Test
    fun homeShowsTheCityNewsAndOpensTheArticle() {
        // This item's audience is driver.car; the assertion below expects the other item to be the
        // first NewsItem.
        backend.addNews("Kampala", "driver.car", "Car drivers only", "Not for bikes", "-")
        backend.addNews("Kampala", "driver", "New fuel stations", "Cheaper fuel in Ntinda", "Three stations now sell fuel at a discount to drivers.")
        val main = signedInMain("+256700000301")

        // The home tab's news list, its card as the list's adapter draws it.
        val list = main.findViewById<RecyclerView>(R.id.news_list)
        awaitUntil("the news card") { (list.adapter as? ClickableItemAdapter)?.items?.any { it is NewsItem } == true }
        val adapter = list.adapter as ClickableItemAdapter
        val position = adapter.items.indexOfFirst { it is NewsItem }
        // The card is created and bound through the adapter for the item's position and view type,
        // rather than taken from the list's children, so it does not depend on the list having
        // laid the card out.
        val card = adapter.onCreateViewHolder(list, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
        assertEquals(listOf("New fuel stations", "Cheaper fuel in Ntinda"), listOf(R.id.titleId, R.id.summaryId).map { card.findViewById<TextView>(it).text.toString() })
        // The click on the bound card must start NewsActivity.
        card.performClick()

        val news = awaitStarted(main, NewsActivity::class.java)
        awaitUntil("the article") { screen<NewsDetailFragment>(news) != null }
        val drawn = picture(news.window.decorView, "news-article")
        assertTrue(drawn.toString(), drawn.containsAll(listOf("New fuel stations", "Three stations now sell fuel at a discount to drivers.")))
    }
}
