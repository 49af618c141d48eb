package sc

import com.gartara.android_core_ui.presentation.BaseBottomSheet
import wallet5.InteractorProvider

/**
 * Contacts dialog of the bill-payments graph; besides the view model factory and analytics it
 * takes the wallet interactors.
 */
class ContactsDialogFragment : BaseBottomSheet() {
    override var screenNameForAnalytics: String = ""

    lateinit var config: InteractorProvider
}
