package app.navigation

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.start.StartActivity

class StartActivityFromFragment(private val fragment: Fragment): Function1<Boolean, Unit> {
    /**
     * finish is ignored: the intent always asks StartActivity to log out and show the suspension.
     * A detached fragment does nothing.
     */
    override fun invoke(finish: Boolean) {
        fragment.context?.also {
            it.startActivity(
                StartActivity.createLogoutIntent(
                    it,
                    logoutAlreadyMade = false,
                    notifySuspension = true
                )
            )
        }
    }
}
