/*
 * Builds the earnings tabs: one page per EarningsPeriod value, in declaration order, each an
 * EarningsFragment for that period and the shared currency.
 */
package wallet.earningdetails

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.earnings.EarningsCurrencyInfo
import app.earnings.EarningsPeriod
import app.res.R
import wallet.earnings.EarningsFragment

/**
 * One EarningsFragment page per earnings period (daily, weekly, monthly, all trips), each for the
 * given currency.
 */
class TabsPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context?,
    private val currency: String
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val periods = EarningsPeriod.values()

    /**
     * Titles are read by page position, so they must stay in the order of the EarningsPeriod
     * values and have one entry per value.
     */
    private val titles = intArrayOf(
        R.string.earnings_daily,
        R.string.earnings_weekly,
        R.string.earnings_monthly,
        R.string.earning_all_trips
    )

    override fun getCount(): Int = periods.size

    override fun getItem(position: Int): Fragment =
        EarningsFragment.newInstance(EarningsCurrencyInfo(periods[position], currency))

    /**
     * With no context, the page title is null.
     */
    override fun getPageTitle(position: Int): CharSequence? = context?.getText(titles[position])
}
