/*
 * Shows a just-requested send order: it reads a ServiceDispatch.Send from the fragment arguments,
 * logs an analytics event, binds a view model that loads the dispatch points, and fills the screen
 * with the origin and the numbered stops. initArguments must run before initLifecycle and setupUI,
 * because both read serviceDispatch and only initArguments assigns it. newInstance stores the
 * dispatch under the class name of ServiceDispatch.Send, which is the key initArguments reads
 * back.
 */
package sendorder

import analytics.CompositeAnalytics
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseFragment
import ui.base.RideStatusFragment
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.presentation.ui.customview.service.SendOriginDestinationItem
import app.analytics.SendAnalyticsEvent
import java.io.IOException
import app.navigation.LiveDataUtils
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import navigation.setMargins
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import app.sendorder.SendOrderFragment as SendStatusFragment
import analytics4.SendEvents

class SendOrderFragment : RideStatusFragment<SendOrderConfig>() {

    private var layoutRes: Int = LayoutIds.fragmentSendOrder

    override val layoutId: Int get() = layoutRes

    /**
     * With no argument bundle at all this throws IOException naming the missing type; otherwise
     * the stored parcelable is cast to ServiceDispatch.Send and the request is reported to
     * analytics right away.
     */
    override fun initArguments() {
        arguments?.run {
            serviceDispatch = getParcelable<Parcelable>(ServiceDispatch.Send::class.java.name)
                as ServiceDispatch.Send
            sendAnalyticsEvent()
        } ?: throw IOException(
            javaClass.simpleName +
                " needs a " + ServiceDispatch.Send::class.java.simpleName + " to populate"
        )

    }

    /**
     * Requires the injected analytics service to be a CompositeAnalytics, otherwise the cast
     * throws ClassCastException.
     */
    private fun sendAnalyticsEvent() {
        val event = SendAnalyticsEvent(serviceDispatch as ServiceDispatch.Send)
        (analyticsService.get() as CompositeAnalytics)
            .trackEvent(SendEvents.sendOrderRequested(event))
    }

    /**
     * The view model is taken from this fragment's ViewModelProvider scope with the injected
     * factory, and each of its three signals is tied to a navigation action before the points for
     * the current dispatch are loaded.
     */
    override fun initLifecycle() {
        val factory = viewModelFactory.get()
        viewModel = ViewModelProvider(this, factory).get(SendOrderConfig::class.java)
        LiveDataUtils.observeNonNull(
            this, viewModel.sessionExpired,
            StartActivityWithToast(this)
        )
        LiveDataUtils.observeNonNull(
            this, viewModel.suspended,
            StartActivityFromFragment(this)
        )

        LiveDataUtils.observeNonNull(
            this, viewModel.houstonProblem,
            NavigateToStartAction(this)
        )
        viewModel.loadPoints(dispatch = serviceDispatch)
    }

    /**
     * Builds one stop row: full width, wrapped height, a bottom margin of 4, at most two lines
     * with an ellipsis at the end, and 20sp text in the location colour.
     */
    private fun createTextView(contentText: String) =
        TextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setMargins(0, 0, 0, 4)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 2
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.locationText)
                )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            text = contentText
        }

    /**
     * Appends one numbered row per stop in list order, so stops with addresses A and B become "1.
     * A" and "2. B", each ending in a newline that counts toward the row's two-line limit.
     */
    private fun addLocationViews(send: ServiceDispatch.Send) {

        send.stops.forEachIndexed { index, location ->

            val textView = createTextView(
                "${index + 1}. ${location.address}\n"
            )

            requireView().findViewById<LinearLayout>(ViewIds.stopsContainer).addView(textView)
        }
    }

    override val screenNameForAnalytics: String get() = "send_order_requested_screen"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The next screen is the send status fragment, imported under an alias because it shares this
     * class's simple name.
     */
    override fun createNextFragment(): BaseFragment = SendStatusFragment.newInstance()

    /**
     * Picks the layout by order item count: one item shows the single origin-destination view,
     * while two or more (say three) show the multiple-stops layout; the two conditions are
     * complementary, so exactly one of them is true. Both layouts are still populated either way.
     */
    override fun setupUI() {
        val send = (serviceDispatch as ServiceDispatch.Send)
        requireView().findViewById<SendOriginDestinationItem>(
            ViewIds.sendOriginDestinationItem
        ).also {
            ViewUtils.setVisible(it, send.orderItems.size < 2)
        }

        requireView().findViewById<LinearLayout>(ViewIds.multipleStopsLayout).also {
            ViewUtils.setVisible(it, send.orderItems.size >= 2)
        }

        requireView().findViewById<SendOriginDestinationItem>(
            ViewIds.sendOriginDestinationItem
        ).setupRequestOriginDestinationItem(dispatch = serviceDispatch)

        requireView().findViewById<TextView>(
            ViewIds.originAddress
        ).also {
            it.text = send.origin.address
        }

        addLocationViews(send)
    }

    companion object {
        fun newInstance(sendDispatch: ServiceDispatch.Send): SendOrderFragment {
            val fragment = SendOrderFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable(
                ServiceDispatch.Send::class.java.name,
                sendDispatch
            )
            return fragment
        }
    }
}
