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
    private val layoutId: Int,
    private val pickUpImageDrawable: Int,
    private val dropOffImageDrawable: Int,
    private val pickupTitleStringId: Int,
    private val dropoffTitleStringId: Int
) : FrameLayout(context, attrs) {

    /**
     * bindViews runs later from onFinishInflate and looks up these children, so they have to be
     * inflated here first.
     */
    init {
        inflateLayout()
    }

    private fun bindViews(context: Context) {
        findCachedView(ViewIds.pick_up_image).apply {
            this as ImageView
            setImageDrawable(ContextCompat.getDrawable(context, pickUpImageDrawable))
        }
        findCachedView(ViewIds.drop_off_image).apply {
            this as ImageView
            setImageDrawable(ContextCompat.getDrawable(context, dropOffImageDrawable))
        }
        (findCachedView(ViewIds.pick_up_title) as TextView).text = context.getString(pickupTitleStringId)
        (findCachedView(ViewIds.drop_off_title) as TextView).text = context.getString(dropoffTitleStringId)

        // Runs last, so subclasses see the images and titles already set.
        bindContent()
    }

    abstract fun bindContent()

    private fun inflateLayout() {
        inflate(context, layoutId, this)
    }

    /**
     * Property initialisers run in declaration order, so this map does not exist yet while init
     * runs. Do not call findCachedView from init.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Only found views are cached, so a missing id is looked up again on every call and returns
     * null. Callers cast the result, so the id must exist in the layout.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id]
            ?: return findViewById<View>(id)?.also { view ->
                viewCache[id] = view
            }
    }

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
