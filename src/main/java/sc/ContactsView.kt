package sc

import com.gartara.android_core_ui.presentation.BaseFragment
import wallet5.InteractorProvider

/**
 * Contacts screen of the bill-payments graph; besides the view model factory and analytics it
 * takes the wallet interactors.
 */
class ContactsView : BaseFragment() {
    override val screenNameForAnalytics: String = ""

    lateinit var config: InteractorProvider
}
