/*
 * Fragment whose layout and analytics screen name both point to the jail-broken splash, and which
 * recolours the status bar once its view exists.
 */
package app.splash

import android.os.Bundle
import android.view.View
import app.res.ColorIds
import app.res.LayoutIds
import ui.base.BaseFragment

/**
 *    Displays the splash screen for application
 */
class SplashFragment : BaseFragment() {

    override val layoutId = LayoutIds.splashJailBroken
    private val screenName = "splash_screenjail_broken"


    /**
     * Reuses screenName, so the analytics name and the private constant stay identical.
     */
    override val screenNameForAnalytics = screenName

    companion object {
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base fragment's view setup happens first.
        setStatusBarColor(ColorIds.splashStatusBar)
    }

}
