/*
 * Invoked with a Boolean it ignores, it starts StartActivity's logout intent when the fragment
 * still has a context.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.start.StartActivity

class BooleanStartLauncher(private val fragment: Fragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.context?.let { it.startActivity(StartActivity.createLogoutIntent(it, false, true)) }
    }

}
