/*
 * Logs out by starting the start screen with an intent saying the logout is already done, and
 * shows a long logout toast only when the value is true.
 */
package app.navigation

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.res.ResourceIdsPrimary
import com.gartara.presentation.ui.start.StartActivity

internal class StartWithToastAction(
    private val fragment: FragmentActivity
) : (Boolean) -> Unit {

    override fun invoke(showToast: Boolean) {
        with(fragment) {
            applicationContext.startActivity(StartActivity.createLogoutIntent(applicationContext, logoutAlreadyMade = true))
            if (showToast) {
                Toast.makeText(this, ResourceIdsPrimary.logout_message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
