/*
 * Shows one NewsItem's image, title and description. newInstance stores the item as a Parcelable
 * in the arguments Bundle. onViewCreated reads it back into the lateinit newsItem before setupUI
 * reads it. The store and the read share a key built from Int::class.java.name, so both must keep
 * the same expression.
 */
package news.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.home2.NewsItem
import app.navigation.loadCircleImage
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import java.io.IOException
import ui.base.BaseFragment

class NewsDetailFragment : BaseFragment() {


    /**
     * The toolbar value is titleResId, a string resource id, returned as it stands.
     */
    override val toolbarId: Int get() = titleResId

    override val screenNameForAnalytics: String get() = screenName


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments throw IOException. A missing parcelable throws NullPointerException. A
        // parcelable that isn't a NewsItem fails at the cast with ClassCastException.
        if (arguments == null) {
            throw IOException("NewsDetailFragment needs a NewsUI to populate")
        } else {
            val ps = arguments?.getParcelable<Parcelable?>(Int::class.java.name.toString())
            if (ps == null) {
                throw NullPointerException("null cannot be cast to non-null type com.gartara.presentation.entity.home.NewsUI")
            }
            newsItem = ps as NewsItem
        }
        setupUI()
    }

    companion object {
        fun newInstance(newsUI: NewsItem): NewsDetailFragment {
            val newsFragment = NewsDetailFragment()
            // A new fragment may have no arguments Bundle yet, so one is created before the item
            // is put in.
            if (newsFragment.arguments == null) {
                newsFragment.arguments = Bundle()
            }
            newsFragment.arguments?.putParcelable("${Int::class.java.name}", newsUI)
            return newsFragment
        }
    }

    private fun setupUI() {
        newsItem.let { news ->
            context?.let {
                requireView().findViewById<ImageView>(ViewIds.newsImage).loadCircleImage(
                    photoUrl = news.descriptionImage,
                    placeholderDrawable = DrawableIds.placeholder
                )
            }
            requireView().findViewById<TextView>(ViewIds.newsTitle).text = news.title
            requireView().findViewById<TextView>(ViewIds.newsDescription).text = news.description
        }
    }

    override var layoutId: Int = app.res.LayoutIds.fragmentNewsDetail
    private var titleResId: Int = app.res.ResourceIdsPrimary.defaultTitle
    private var screenName: String = ""
    private lateinit var newsItem: NewsItem
}
