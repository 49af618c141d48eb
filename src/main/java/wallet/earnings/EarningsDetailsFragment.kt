/*
 * Shows earnings details for one currency as a tabbed pager. newInstance stores the currency
 * string in the arguments under the key Int::class.java.name, and loadPagerAdapter reads it back
 * with that same key. onViewCreated adds four titled tabs, then builds a TabsPagerAdapter for the
 * currency, links tabLayout to pager, and records a screen-view event. If the argument is absent
 * the fragment throws IOException, so it has to be created through newInstance.
 */
package wallet.earnings

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import analytics.CompositeAnalytics
import analytics4.WalletAnalytics
import app.navigation.ViewUtils
import app.res.R
import java.io.IOException
import kotlinx.android.synthetic.main.earnings_details_pager.*
import ui.base.BaseFragment
import wallet.earningdetails.TabsPagerAdapter

class EarningsDetailsFragment : BaseFragment() {

    override val layoutId: Int = R.layout.earnings_details_pager

    override val toolbarId: Int = R.string.earnings_details_title

    override val screenNameForAnalytics: String = "earning_details_screen"

    companion object {

        fun newInstance(currency: String) = EarningsDetailsFragment().apply {
            // A fresh Bundle is made first because the safe call below would otherwise skip the
            // put and leave the fragment with no currency.
            if (arguments == null) arguments = Bundle()

            // The key is the name of the Int class, not a currency-related name, and it must match
            // the lookup in loadPagerAdapter.
            arguments?.putSerializable((Int::class.java.name), currency)
        }
    }

    /**
     * The four titles are daily, weekly, monthly and all trips, added in that order.
     */
    private fun setupTabs() {
        val titles = listOf(
            getText(R.string.earnings_daily),
            getText(R.string.earnings_weekly),
            getText(R.string.earnings_monthly),
            getText(R.string.earning_all_trips)
        )

        titles.forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it))
        }
    }

    private fun loadPagerAdapter() {
        val orderClass = Int::class.java

        val errorInfo = "${this::class.java.simpleName} needs a ${orderClass.simpleName} to populate"
        // A missing argument makes the let yield null, so the elvis below throws IOException with
        // errorInfo.
        arguments?.getSerializable((orderClass.name))?.let {
            // The cast throws ClassCastException if anything other than a String was stored under
            // the key.
            it as String

            ViewUtils.show(pager)

            val adapter = TabsPagerAdapter(childFragmentManager, context, it)
            pager.adapter = adapter

            tabLayout.setupWithViewPager(pager)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabSelected(tab: TabLayout.Tab) {}
            })

        } ?: throw IOException(errorInfo)
    }

    /**
     * The cast assumes analyticsService supplies a CompositeAnalytics; any other implementation
     * throws ClassCastException.
     */
    private fun trackScreenView() {
        (analyticsService.get() as CompositeAnalytics).trackEvent(WalletAnalytics.events.earningDetailsScreen())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tabs are added before the adapter is attached, and the screen view is tracked last,
        // after the pager is populated.
        setupTabs()
        loadPagerAdapter()
        trackScreenView()
    }
}
