/*
 * Logs the user out from a fragment by starting StartActivity with a logout intent, optionally
 * followed by a long toast.
 */
package app.navigation

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.res.ResourceIdsPrimary
import com.gartara.presentation.ui.start.StartActivity

class StartActivityWithToast(private val fragment: Fragment): Function1<Boolean, Unit> {
    override fun invoke(showToast: Boolean) {
        fragment.context?.also {
            it.startActivity(
                StartActivity.createLogoutIntent(
                    it,
                    true
                )
            )
            // The toast is shown only when showToast is true, after the intent is started; a
            // detached fragment gets neither.
            if(showToast)
                Toast.makeText(it, ResourceIdsPrimary.toastMessage, Toast.LENGTH_LONG).show()
        }
    }
}
