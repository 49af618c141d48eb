/*
 * Supplies a two-tab pager for a food service, where the first tab shows the food order screen and
 * the second the order details screen. Both screens are built from the merchant name in the
 * service's food details. Any position other than 0 or 1 gets an empty title and falls back to the
 * order screen.
 */
package app.food.ordering

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.orderdetails.OrderDetailsFragment
import app.res.ResourceIdsPrimary
import com.gartara.domain.entity.ride.Service
import foodorder.ui.FoodOrderFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state, while
 * the other page stays started.
 */
class FoodDetailsPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    private val food: Service.Food
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.getText(ResourceIdsPrimary.tabTitleFirst) ?: ""
        1 -> context.getText(ResourceIdsPrimary.tabTitleSecond) ?: ""
        else -> ""
    }

    override fun getItem(position: Int): Fragment {
        val merchant = food.foodDetails.merchantInfo
        return when (position) {
            0 -> FoodOrderFragment.newInstance(merchant.name)
            1 -> OrderDetailsFragment.newInstance(merchant.name)
            else -> FoodOrderFragment.newInstance(merchant.name)
        }
    }

}
