/*
 * Supplies StateListAdapter with layout ids for the item, placeholder and empty states, plus a
 * binder that fills one item view from a NewsItem. The binder writes the title and summary text,
 * loads the summary image, and sends clicks from both the button and the whole row to the
 * onItemClick callback.
 */
package app.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.StateListAdapter
import app.home2.NewsItem
import app.navigation.loadImage
import app.navigation.setDebouncedClickListener
import app.res.LayoutIds
import app.res.ViewIds
import com.google.android.material.button.MaterialButton

class ClickableItemAdapter(onItemClick: (item: NewsItem) -> Unit) :
    StateListAdapter<NewsItem>() {

    override val itemLayoutId: Int = LayoutIds.itemLayout

    override val placeholderLayoutId: Int = LayoutIds.placeholderLayout

    override val emptyLayoutId = LayoutIds.emptyLayout

    /**
     * Both click paths pass the same item bound here to onItemClick, so a tap on the button or
     * anywhere on the row has the same effect.
     */
    private var itemClickListener: (view: View, NewsItem) -> Unit = { view: View, item: NewsItem ->

        view.findViewById<TextView>(ViewIds.titleId).text = item.title
        view.findViewById<TextView>(ViewIds.summaryId).text = item.summary
        view.findViewById<ImageView>(ViewIds.summaryImageId).loadImage(view.context, item.summaryImage)

        view.findViewById<MaterialButton>(ViewIds.buttonId)
            .setDebouncedClickListener {
                onItemClick.invoke(item)
            }
        view.setDebouncedClickListener {
            onItemClick(item)

        }
    }

    override val itemBinder get() = itemClickListener
}
