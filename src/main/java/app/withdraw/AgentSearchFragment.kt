/*
 * Lets the user search partners by text and pick one to start a withdrawal. Submitted queries go
 * into a BehaviorSubject, and a trimmed, debounced pipeline built in setupUI either clears the
 * list for blank input or asks PartnerSearchViewModel for a fresh search. loadPage reruns the
 * latest query when a page is requested, pages arrive through submitPage into PartnerAdapter, and
 * tapping a row opens WithdrawAmountFragment with the chosen partner.
 */
package app.withdraw

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import app.R
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.disable
import app.navigation.hideKeyboardOfFragment
import app.navigation.observeNonNull
import app.presentation.main.PartnerSearchViewModel
import app.withdraw.mapper.PartnerMapper
import com.gartara.domain.entity.base.PaginationObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import partner.PartnerAdapter
import partner.PartnerUi
import ui.base.BaseListFragment

class AgentSearchFragment : BaseListFragment<PartnerUi, PartnerSearchViewModel, PartnerAdapter>(),
    SearchView.OnQueryTextListener {
    override val layoutId: Int = R.layout.fragment_agent_search
    override val screenNameForAnalytics: String = "search_agent_by_text_screen"
    override val lifecycleOwner: LifecycleOwner = this

    override fun setupViews() {
        // The adapter runs in text mode with onAgentClick as its row click callback, and the
        // second argument is left null.
        adapter = PartnerAdapter(
            this@AgentSearchFragment::onAgentClick,
            null,
            PartnerAdapter.AdapterType.TYPE_ADAPTER_TEXT
        )
    }

    /**
     * Hides the keyboard first, then maps the tapped PartnerUi back to a partner entity and pushes
     * the amount screen for it.
     */
    private fun onAgentClick(partner: PartnerUi) {
        hideKeyboardOfFragment()
        pushStack(
            WithdrawAmountFragment.newInstance(
                PartnerMapper().toPartner(partner)
            )
        )
    }

    /**
     * The query pipeline, loadPage and submitPage all call this to drop the view model's paging
     * state and empty the list.
     */
    private fun resetSearch() {
        viewModel.resetPagination()
        adapter.clearItems()
    }

    /**
     * Holds the latest submitted query untrimmed. The pipeline consumes each emission, and
     * loadPage reads the current value, which stays null until the first submit.
     */
    private val searchQuerySubject = BehaviorSubject.create<String>()

    private fun setupSearchView() {
        val searchView = requireView().findViewById<SearchView>(R.id.agentSearchView)
        searchView.queryHint =
            getString(R.string.search_agent_hint)
        searchView.inputType = 8192
        searchView.setOnQueryTextListener(this)
        searchView.requestFocus()
    }

    /**
     * Only submitted text reaches the pipeline. A null query is dropped, and returning true marks
     * the submit as handled by this listener.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { searchQuerySubject.onNext(it) }
        return true
    }

    /**
     * Typing alone never starts a search, since text changes are not forwarded to the subject.
     */
    override fun onQueryTextChange(newText: String?): Boolean = false

    /**
     * True when the text has at least one non-whitespace character, so "  " is invalid and " a" is
     * valid.
     */
    private val CharSequence.isValid
        get() = length >= 1 && !isBlank()

    private fun setupUI() {
        swipeRefresh.disable()

        val toolbar = requireView().findViewById<Toolbar>(R.id.agentSearchToolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        searchQuerySubject
            .map { it.trim() }
            .debounce(350, TimeUnit.MILLISECONDS)
            .filter {
                // An empty or blank query clears the current results instead of searching
                val hasOneCharacter = it.isValid
                if (!hasOneCharacter) resetSearch()
                hasOneCharacter
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Paging is reset before each new query, so its results start fresh instead of
                // extending the previous query's pages.
                viewModel.resetPagination()
                viewModel.search(it, swipeRefresh.isRefreshing)
            }
            .addTo(disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is assigned in setupListeners, which super.onViewCreated runs before
        // the query pipeline is built, because its callbacks call the view model.
        setupUI()
        setupSearchView()
    }

    override fun setupListeners() {
        val vm =
            ViewModelProvider(
                this,
                viewModelFactory.get()
            ).get(PartnerSearchViewModel::class.java)
                .apply {
                    observeNonNull(sessionExpired, StartActivityWithToast(this@AgentSearchFragment))
                    observeNonNull(suspended, StartActivityFromFragment(this@AgentSearchFragment))
                    observeNonNull(houstonProblem, NavigateToStartAction(this@AgentSearchFragment))
                }
        viewModel = vm
    }

    override fun loadPage(pageIndex: Int, isRefresh: Boolean) {
        // A page request reruns the last submitted query. With no submit yet, orEmpty yields an
        // invalid query, and the list is cleared instead.
        val query = searchQuerySubject.value.orEmpty()

        if (query.isValid) {
            viewModel.search(query, swipeRefresh.isRefreshing)
        } else {
            resetSearch()
        }
    }

    override fun submitPage(pagination: PaginationObject<PartnerUi>) {
        // A page with a zero total and no items also resets paging and clears the list before its
        // items are submitted.
        if (pagination.hitsMeta?.total == 0 && pagination.list.isNullOrEmpty())
            resetSearch()
        adapter.submitItems(pagination.list)
    }
    companion object {
        fun newInstance(): AgentSearchFragment =
            AgentSearchFragment()
    }
}
