package app.navigation

import androidx.fragment.app.FragmentActivity
import com.gartara.presentation.ui.start.StartActivity

internal class StartQuietAction(
    private val fragment: FragmentActivity
) : (Boolean) -> Unit {

    /**
     * The Boolean is ignored. Every call starts StartActivity to log out and show the
     * suspension.
     */
    override fun invoke(value: Boolean) {
        with(fragment) {
            applicationContext.startActivity(
                StartActivity.createLogoutIntent(applicationContext, logoutAlreadyMade = false, notifySuspension = true)
            )
        }
    }
}
