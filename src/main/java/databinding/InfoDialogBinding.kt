/*
 * Looks up the three buttons of the info sheet once, when the binding is built over an inflated
 * root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.gartara.driver.R

/** Binding of the mobile-money info sheet. */
class InfoDialogBinding(val root: View) {
    val closeButton: Button = root.findViewById(R.id.mobileMoneyInfoClose)
    val dismissButton: Button = root.findViewById(R.id.mobileMoneyInfoDismiss)
    val exitButton: Button = root.findViewById(R.id.mobileMoneyInfoExit)

    companion object {
        // LayoutInflater returns parent instead of the new view when attach is true, so in that
        // case root is the parent and the lookups search it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            InfoDialogBinding(inflater.inflate(R.layout.dialog_mobile_money_info, parent, attach))
    }
}
