/*
 * Builds one order-history page per ListSourceType constant. Each page position is matched to a
 * constant's ordinal, which picks both the tab title and the list source handed to
 * OrderHistoryFragment.
 */
package app.requests

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.orders.OrderHistoryFragment
import app.res.ResourceIdsPrimary
import order.history.ListSourceType

class RequestsPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context
    ) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = ListSourceType.values().size

    override fun getPageTitle(position: Int): CharSequence? =
        when {
            position == ListSourceType.ORDER.ordinal -> context.getString(ResourceIdsPrimary.ordersTabTitle)
            position == ListSourceType.TRIP_REQUESTS.ordinal -> context.getString(ResourceIdsPrimary.tripRequestsTabTitle)
            else -> ""
        }

    /**
     * Only the ordinals of ORDER and TRIP_REQUESTS have pages. Any other position throws
     * IllegalStateException here, while getPageTitle returns an empty string for it.
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
            ListSourceType.ORDER.ordinal ->
                OrderHistoryFragment.newInstance(ListSourceType.ORDER)
            ListSourceType.TRIP_REQUESTS.ordinal ->
                OrderHistoryFragment.newInstance(ListSourceType.TRIP_REQUESTS)
            else -> error("Logic exception")
        }
}
