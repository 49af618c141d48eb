/*
 * Wraps a fragment as a Boolean callback that launches StartActivity's logout intent and, when
 * passed true, also shows a long logout toast. A detached fragment makes the call a no-op.
 */
package app.navigation

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.res.ResourceIdsPrimary
import com.gartara.presentation.ui.start.StartActivity

class StartActivityWithToastAction(private val fragment: Fragment) : (Boolean) -> Unit {

    override fun invoke(showMessage: Boolean) {
        fragment.context?.let {
            it.startActivity(StartActivity.createLogoutIntent(it, true))
            if(showMessage) Toast.makeText(it, ResourceIdsPrimary.logoutMessage, Toast.LENGTH_LONG).show()
        }
    }
}
