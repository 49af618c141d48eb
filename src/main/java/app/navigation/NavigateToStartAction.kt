/*
 * Wraps a fragment as a (Unit) -> Unit callback that opens StartActivity from the fragment's
 * context, and does nothing once the fragment is detached.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.start.StartActivity

class NavigateToStartAction(private val fragment: Fragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val context = fragment.context
        context?.let { it.startActivity(StartActivity.createIntent(it)) }
    }
}
