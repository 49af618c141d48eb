/*
 * A Unit-taking function object that starts StartActivity from the fragment and does nothing when
 * detached.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.start.StartActivity

class StartLauncher(private val fragment: Fragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        fragment.context?.let { it.startActivity(StartActivity.createIntent(it)) }
    }

}
