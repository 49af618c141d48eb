/*
 * Base view for a pick-up and drop-off route row. It inflates a given layout into itself, then
 * fills icons and labels from constructor resources once inflation finishes. After that,
 * subclasses bind their own content and dispatch data. Child views that have been looked up are
 * cached by id.
 */
package app.ridestatus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ViewIds
import com.gartara.domain.entity.realtimestatus.ServiceDispatch

abstract class RouteItemView(
    context: Context,
    attrs: AttributeSet,
    private val layoutRes: Int,
    private val pickUpIcon: Int,
    private val dropOffIcon: Int,
    private val pickUpLabel: Int,
    private val dropOffLabel: Int
) : FrameLayout(context, attrs) {

    /**
     * This block runs before viewCache below is initialised, since initialisers run in declaration
     * order, so nothing here may call findCachedView.
     */
    init {
        inflateLayout()
    }

    private fun bindViews(context: Context) {
        findCachedView(ViewIds.pick_up_image).apply {
            this as ImageView
            setImageDrawable(ContextCompat.getDrawable(context, pickUpIcon))
        }
        findCachedView(ViewIds.drop_off_image).apply {
            this as ImageView
            setImageDrawable(ContextCompat.getDrawable(context, dropOffIcon))
        }
        (findCachedView(ViewIds.pick_up_title) as TextView).text = context.getString(pickUpLabel)
        (findCachedView(ViewIds.drop_off_title) as TextView).text = context.getString(dropOffLabel)

        bindContent()
    }

    abstract fun bindContent()

    private fun inflateLayout() {
        inflate(context, layoutRes, this)
    }

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Only non-null results are cached, so an id that is missing is looked up again on every call.
     */
    open fun findCachedView(id: Int): View? {
        return viewCache[id]
            ?: return findViewById<View>(id)?.also { view ->
                viewCache[id] = view
            }
    }

    /**
     * LayoutInflater calls this only when the view is inflated from XML, so bindViews and
     * bindContent run only in that case.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews(context)
    }

    abstract fun setupRequestOriginDestinationItem(entity: ServiceDispatch)

    fun setDropOffAddress(address: String) {
        (findCachedView(ViewIds.drop_off_address) as TextView).text = address
    }

    fun setPickUpAddress(address: String) {
        (findCachedView(ViewIds.pick_up_address) as TextView).text = address
    }

}
