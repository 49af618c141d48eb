package app.navigation

import androidx.fragment.app.FragmentActivity
import com.gartara.presentation.ui.start.StartActivity

internal class StartQuietAction(
    private val fragment: FragmentActivity
) : (Boolean) -> Unit {

    /**
     * The Boolean is ignored. Every call starts StartActivity quietly, and not marked as a
     * sign-out.
     */
    override fun invoke(value: Boolean) {
        with(fragment) {
            applicationContext.startActivity(
                StartActivity.createLogoutIntent(applicationContext, quiet = true, fromSignout = false)
            )
        }
    }
}
