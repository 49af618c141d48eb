/*
 * Shows a paginated list of messages and opens a message's detail screen when one is tapped. The
 * base list class drives paging through loadPage and submitPage. setupViews builds the adapter,
 * whose click callback can ask the view model to mark a message read. setupListeners gets the view
 * model and connects its error, badge and session streams to the adapter, analytics and
 * navigation, and only then stores it in viewModel.
 */
package app.communications

import analytics4.CommunicationsAnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.message.MessageDetailFragment
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observe
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import com.google.android.material.appbar.MaterialToolbar
import com.gartara.domain.entity.base.PaginationObject
import message.MessageUi
import ui.base.BaseListFragment

class CommunicationsFragment()
    : BaseListFragment<MessageUi, CommunicationsViewModel, ContactListAdapter>() {

    companion object {
        fun newInstance(): CommunicationsFragment {
            return CommunicationsFragment()
        }
    }

    override val layoutId: Int
        get() = LayoutIds.fragment_communications

    override val toolbarId: Int
        get() = ResourceIdsPrimary.communications_title

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val screenNameForAnalytics: String
        get() = "communications_screen"

    override fun setupViews() {
        // The flag is true only when the tapped item was unread, so messages already read are not
        // sent again; navigation happens in both cases.
        adapter = ContactListAdapter { messageId, shouldMarkAsRead ->
            if (shouldMarkAsRead) {
                viewModel.markAsRead(messageId.messageId)
            }
            onItemClicked(messageId)
        }
    }

    override fun setupListeners() {
        // errorText carries the id of a message whose mark-as-read failed, and the adapter turns
        // that message back to unread.
        val vm = ViewModelProvider(this, viewModelFactory.get()).get(CommunicationsViewModel::class.java)
        observe(vm.errorText, adapter::updateListOnFailure)
        // Each badge count that is emitted is reported as an analytics event for this screen,
        // carrying that count.
        observe(vm.badgeCount) { count ->
            analyticsService.get().trackEvent(CommunicationsAnalyticsEvents.communicationsScreen(count))
        }
        observe(vm.sessionExpired, StartActivityWithToast(this))
        observe(vm.suspended, StartActivityFromFragment(this))
        observe(vm.houstonProblem, NavigateToStartAction(this))
        viewModel = vm
    }

    private fun onItemClicked(model: MessageUi) {
        // Skips navigation once the fragment is detached, because requireActivity would throw
        // without a host.
        if (context != null) {
            pushStack(MessageDetailFragment.newInstance(model), requireActivity().supportFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadPage(page: Int, isFullRefresh: Boolean) {
        viewModel.loadMessages(page, isFullRefresh)
    }

    override fun submitPage(page: PaginationObject<MessageUi>) {
        // Only the page's message list reaches the adapter; the pagination metadata is not passed
        // on.
        adapter.setItems(page.list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setStatusBarColor(ColorIds.screen_background)
    }

    private fun setupToolbar() {
        // The toolbar's navigation icon behaves like the system back button.
        requireView().findViewById<MaterialToolbar>(ViewIds.toolbar).setNavigationOnClickListener { onNavigateUp(it) }
    }

    private fun onNavigateUp(view: View) {
        activity?.onBackPressed()
    }

}
