package app.ui.base

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.res.AnimRes
import app.res.ViewIds
import java.util.Locale
import res.R
import ui.base.BaseFragment

/**
 * An activity that hosts one flow of fragments in ViewIds.mainContainer. The start fragment
 * (uiState) is pushed in onCreate unless autoPushFragment is false; every fragment goes on the back
 * stack, and back on the last one closes the screen.
 */
abstract class ScreenActivity : BaseActivity() {

    override val activityLayout: Int = R.layout.activity_screen

    open val uiState: BaseFragment? = null

    open val autoPushFragment: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragments back from the fragment manager.
        if (autoPushFragment && savedInstanceState == null) {
            uiState?.let { showFragment(it) }
        }
    }

    open fun currentFragment(): BaseFragment? =
        supportFragmentManager.findFragmentById(ViewIds.mainContainer) as? BaseFragment

    fun showFragment(fragment: BaseFragment) {
        if (isFinishing) return
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.enter, AnimRes.exit)
            .addToBackStack(null)
            .replace(ViewIds.mainContainer, fragment)
            .commit()
    }

    /**
     * Clears the back stack, so the fragment becomes the first screen of the flow.
     */
    fun navigateTo(fragment: BaseFragment) {
        if (isFinishing) return
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showFragment(fragment)
    }

    /**
     * An enabled back callback of the shown fragment has the press first, also on the last entry;
     * otherwise the fragment manager pops that entry, and with none left the screen closes.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) finish()
    }

    /**
     * The country code sets the region of the app's locale; the language stays English.
     */
    fun setAppLocale(country: String) {
        val locale = Locale("en", country)
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun showOverLockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }
}
