/*
 * Stacks BaseFragment screens in a single fragment container, adding each on top of the last and
 * recording it on the back stack under its class simple name. On first creation the activity
 * pushes the subclass's childFragment. A back press pops one entry, or finishes the activity when
 * one or none remains. After a pop, the fragment now on top reports its screen to analytics again.
 * Clearing the stack pops every entry synchronously before the new fragment is pushed.
 */
package com.gartara.android_core_ui.presentation

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.android_core_ui.R
import app.core.utils.ActivityUtils

abstract class BaseActivity2 : BaseActivity() {

    override var activityLayout: Int = R.layout.activity_layout

    abstract var childFragment: BaseFragment?
    protected open var autoPushFragment = true

    protected open fun clearStackAndPush(fragment: BaseFragment) {
        val supportFragmentManager = supportFragmentManager
        // The count is read once before the loop, so each pass pops exactly one entry.
        // popBackStackImmediate runs synchronously, so the push below starts on an empty stack.
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStackImmediate()
        }
        pushChildStack(fragment)
    }

    override fun onBackPressed() {
        ActivityUtils.hideKeyboard(this)
        // Example: with 3 entries one is popped, leaving 2; with 1 entry the activity finishes
        // instead, so the first pushed fragment is left by closing the activity rather than by
        // emptying the container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
            // Runs after the synchronous pop, so the fragment list already reflects the removal.
            trackLastScreen()
        } else if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child fragment is pushed on first creation only, as recreation restores it; a null
        // childFragment pushes nothing.
        if (autoPushFragment && savedInstanceState == null)
            childFragment.apply {
                if (this != null)
                    this@BaseActivity2.pushChildStack(this!!)
            }
    }

    /**
     * Send screen name to analytics only when the fragment is visible
     */
    private fun trackLastScreen() {

        try {
            val fragments: List<BaseFragment> = supportFragmentManager.fragments.filterIsInstance(BaseFragment::class.java)
            if (fragments.isNotEmpty()) {
                // Picks the last BaseFragment, the one shown after the pop. Any failure is
                // recorded by the catch below.
                val fragment = fragments.last()
                if (fragment.isVisible) {
                    fragment.trackScreen(true)
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    protected fun pushChildStack(fragment: BaseFragment) {
        // A finishing activity gets no transaction, and the fragment is dropped without notice.
        if (!isFinishing) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // The class simple name serves as both tag and back stack name, so two pushes of the
            // same class share a tag.
            fragmentTransaction.add(R.id.fragment_container, fragment, fragment::class.java.simpleName)
            fragmentTransaction.addToBackStack(fragment::class.java.simpleName)
            fragmentTransaction.commit()
        }
    }
}
