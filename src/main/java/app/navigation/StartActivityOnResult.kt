/*
 * Restarts the start screen: invoking it builds StartActivity's plain intent and starts it through
 * the activity's application context, ignoring the Unit argument.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import com.gartara.presentation.ui.start.StartActivity

internal class StartActivityOnResult(private val activity: FragmentActivity) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        activity.applicationContext.startActivity(
            StartActivity.createIntent(
                activity.applicationContext
            )
        )
    }
}
