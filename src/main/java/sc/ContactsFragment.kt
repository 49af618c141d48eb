package sc

import com.gartara.android_core_ui.presentation.BaseBottomSheet

/**
 * Contacts sheet of the bill-payments graph; it takes the view model factory and analytics.
 */
class ContactsFragment : BaseBottomSheet() {
    override var screenNameForAnalytics: String = ""
}
