/*
 * Base activity that sets its content view from activityLayout and maps the toolbar home button to
 * back navigation. It also offers helpers for an alert dialog and for snackbars. Whenever the
 * fragment back stack changes, it finds the top fragment and, if that is an added BaseFragment,
 * has it reapply its status bar color. The top fragment is the one tagged with the newest back
 * stack entry's name or, with an empty stack, the first fragment that is not hidden. Snackbars
 * appear only when the layout has a view with id IdRes.snackbarContainer; otherwise the snackbar
 * helpers do nothing. analyticsService and viewModelFactory are lateinit, so reading either before
 * it is assigned throws.
 */
package com.gartara.android_core_ui.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import app.core.utils.snackbar
import app.core.utils.snackbarWithRes
import app.ids.IdRes
import com.google.android.material.snackbar.Snackbar

abstract class BaseActivity : AppCompatActivity() {
    lateinit var analyticsService: dagger.Lazy<CompositeAnalytics>
    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>
    abstract var activityLayout: Int
    /**
     * Returns null when neither lookup finds a fragment.
     */
    private fun getCurrentTopFragment(fm: FragmentManager): Fragment? {
        val backStackCount = fm.backStackEntryCount
        var topFragment: Fragment?
        if (backStackCount > 0) {
            val backStackEntryCount = backStackCount - 1
            val backStackEntryAt = fm.getBackStackEntryAt(backStackEntryCount)
            // Works only when the back stack entry was added with the same name as the fragment's
            // tag; otherwise findFragmentByTag returns null and so does this method.
            topFragment = fm.findFragmentByTag(backStackEntryAt.name)
            return topFragment
        } else {
            // With an empty back stack, the first non-null, non-hidden fragment in the manager's
            // list is taken; for example, with [A hidden, B shown], B is returned.
            val fragments = fm.fragments
            if (fragments.size > 0) {
                fragments.forEach {
                    if (it != null && !it.isHidden) {
                        topFragment = it
                        return topFragment
                    }
                }
            }
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityLayout)
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // Runs after every push or pop, so the color follows the fragment the user now
                // sees.
                val topFragment = getCurrentTopFragment(supportFragmentManager)
                if (topFragment is BaseFragment) {
                    // The isAdded check skips a fragment that is being removed, which can no
                    // longer reach its activity.
                    if(topFragment.isAdded)
                        topFragment.changeStatusBarColor()
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up button; it is consumed here and treated like the
        // back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun showDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int = android.R.string.ok,
        @StringRes negativeRes: Int = -1,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {}
    ) {
        AlertDialog.Builder(this)
                .setTitle(getString(titleRes))
                .setMessage(getString(messageRes))
                .setPositiveButton(getString(positiveRes)) { _, _ ->
                    onPositive()
                }.apply {
                    // -1 acts as "no negative button", since the default leaves it at -1 and the
                    // dialog then shows only the positive button.
                    if (negativeRes != -1) {
                        setNegativeButton(getString(negativeRes)) { _, _ ->
                            onNegative()
                        }
                    }
                }.create().show()
    }

    fun showSnackbar(text: String, actionText: String, duration: Int = Snackbar.LENGTH_INDEFINITE, action: () -> Unit = {}) {
        // findViewById returns null when the layout lacks the container, and the let then skips
        // showing.
        findViewById<View>(IdRes.snackbarContainer)?.let { view ->
            snackbar(view, text, actionText, duration, action = action)
        }
    }

    fun showSnackbarWithRes(
        @StringRes text: Int,
        @StringRes actionText: Int,
        duration: Int = Snackbar.LENGTH_INDEFINITE,
        action: () -> Unit = {}
    ) {
        findViewById<View>(IdRes.snackbarContainer)?.let { view ->
            snackbarWithRes(view, text, actionText, duration, action = action)
        }
    }
}
