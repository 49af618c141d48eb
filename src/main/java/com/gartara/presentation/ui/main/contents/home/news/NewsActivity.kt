/*
 * Hosts the news detail screen. A caller builds the launch intent around one NewsItem, and
 * onCreate reads it back from the extras and shows it in a NewsDetailFragment.
 */
package com.gartara.presentation.ui.main.contents.home.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ui.base.ScreenActivity
import app.home2.NewsItem
import ui.base.BaseFragment
import news.detail.NewsDetailFragment
import java.io.IOException

class NewsActivity : ScreenActivity() {

    companion object {

        fun createIntent(context: Context, newsUI: NewsItem): Intent {
            return Intent(context, NewsActivity::class.java).apply {
                putExtra(Int::class.java.name, newsUI)
            }
        }
    }

    override val uiState: BaseFragment? = null

    override val autoPushFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.run {
            // Missing extras throw an IOException, and extras without a NewsItem make the cast
            // fail.
            extras?.apply {
                val newsUI = getParcelableExtra<Parcelable>(Int::class.java.name) as NewsItem
                showFragment(NewsDetailFragment.newInstance(newsUI))
            } ?: throw IOException("NewsActivity needs a NewsUI to be populated")
        }
    }
}
