/*
 * Builds a swipe switch view and keeps the parent screen's container color in step with the switch
 * state. At construction it colors the container as active or inactive and sets the swipe button
 * to the given state. getView attaches the state listener, so changes are handled only after the
 * view is requested. Swiping to the express subtype greys the container and calls loadMore on the
 * Paginator. Swiping to standard turns the container active only while hasMore is true; otherwise
 * the button is set back to inactive.
 */
package valdanex

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gartara.presentation.ui.customview.switchbutton.SwipeButton
import app.home2.HasView
import app.home2.Paginator
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import servicetype.ServiceType.ServiceSubtype
import servicetype.ServiceTypeListener

class SwipeSwitchView(
    private val parentView: View,
    private val switchListener: Paginator,
    isActive: Boolean
) : HasView {
    private val inflater: LayoutInflater = LayoutInflater.from(parentView.context)
    /**
     * The layout is inflated with no parent, so the caller that gets it from getView decides where
     * it goes.
     */
    private val rootView: View = inflater.inflate(LayoutIds.swipeSwitchLayout, null, false)
    private val swipeButton: SwipeButton = rootView.findViewById(ViewIds.swipeButton)
    private val inactiveColor =
        ContextCompat.getColor(parentView.context, ColorIds.inactive)
    private val activeColor =
        ContextCompat.getColor(parentView.context, ColorIds.active)

    init {
        if (isActive) {
            parentView.findViewById<ConstraintLayout>(ViewIds.container)
                .setBackgroundColor(activeColor)
        } else {
            parentView.findViewById<ConstraintLayout>(ViewIds.container)
                .setBackgroundColor(inactiveColor)
        }
        // The initial button state goes through the same deferred setter that setActive uses.
        swipeButton.setActiveDeferred(isActive)
    }

    override fun getView(): View {
        swipeButton.setOnStateChangeListener(object : ServiceTypeListener {
            override fun onServiceSelected(subtype: ServiceSubtype) {
                if (subtype == ServiceSubtype.ExpressType) {
                    parentView.findViewById<ConstraintLayout>(ViewIds.container)
                        .setBackgroundColor(inactiveColor)
                    switchListener.loadMore()
                } else if (subtype == ServiceSubtype.StandardType) {
                    if (switchListener.hasMore()) {
                        parentView.findViewById<ConstraintLayout>(ViewIds.container)
                            .setBackgroundColor(activeColor)
                    } else {
                        // With nothing more from the Paginator, the button is turned back to
                        // inactive, and the container keeps its current color.
                        setActive(false)
                    }
                }
            }
        })
        return rootView
    }

    /**
     * Changes only the button state. The container color is updated only by the constructor and
     * the listener.
     */
    fun setActive(active: Boolean) {
        swipeButton.setActiveDeferred(active)
    }
}
