/*
 * Shows the locally known environments and lets the user pick one. onViewCreated first wires the
 * toolbar and list, then obtains the view model and observes its LiveData. While loading, the list
 * shows five placeholder rows; loaded configs replace them, and a failure shows an error row with
 * a retry. Picking a row maps the config to the entity type and asks the view model to save it. A
 * save result clears itself, launches StartActivity and exits the process. Session expiry,
 * suspension and houstonProblem signals are handed to navigation actions.
 */
package app.environments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.endpoints.EnvironmentMapper
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.nonNull
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.ui.decoration.HeaderDividerDecoration
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.start.StartActivity
import ui.base.BaseFragment

class SecretEnvironmentsFragment : BaseFragment() {
    /**
     * The click handler assumes setupViewModel has already set viewModel; rows only appear after
     * that, from the observed LiveData.
     */
    private val environmentsAdapter by lazy {
        EnvironmentsAdapter { environment ->
            viewModel!!.saveEnvironment(EnvironmentMapper().toEntity(environment))
        }
    }

    @LayoutRes
    override val layoutId = LayoutIds.fragmentSecretEnvironments

    private var viewModel: SecretEnvironmentsViewModel? = null

    companion object {
        fun create(): SecretEnvironmentsFragment = SecretEnvironmentsFragment()
    }

    override val screenNameForAnalytics get() = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupViewModel()
    }

    /**
     * Uses the failure's own message when it carries one, otherwise the generic error string; the
     * retry button re-runs whatever retryAction the failure holds.
     */
    private fun setupRecyclerError(failure: Failure) {
        val message = (failure as? Failure.FailureWithMessage)?.msg
            ?: getString(ResourceIdsPrimary.genericError)
        environmentsAdapter
            .showError((message)) {
                failure.retryAction.invoke()
            }
    }

    private fun setupUI() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<RecyclerView>(ViewIds.environmentsList).apply {
            adapter = environmentsAdapter
            this@SecretEnvironmentsFragment.context?.let {
                val headerDividerDecoration = HeaderDividerDecoration(it)
                addItemDecoration(headerDividerDecoration)
            }
        }
    }

    private fun setupViewModel() {
        // viewModelFactory.get() is cast to a factory, and the ViewModelProvider scoped to this
        // fragment returns the same instance when the view is recreated.
        viewModel = (viewModelFactory.get() as ViewModelProvider.Factory).let {
            ViewModelProvider(this, it).get(SecretEnvironmentsViewModel::class.java)
        }
        viewModel?.let { environmentsViewModel ->
            environmentsViewModel.loadEnvironments()
            nonNull(environmentsViewModel.loading) { loading ->
                if (loading) {
                    environmentsAdapter.addLoadingPlaceholder(5)
                }
            }
            nonNull(environmentsViewModel.environments) { environments ->
                environmentsAdapter.submitItems(environments)
            }
            // Clears the result before restarting, so the observer does not react again to the
            // same stored value.
            nonNull(environmentsViewModel.saveResult) {
                environmentsViewModel.clearSaveResult()
                context?.let {
                    startActivity(StartActivity.createIntent(context = it))
                    // Restart the process so the selected environment is used
                    Runtime.getRuntime().exit(0)
                }
            }
            nonNull(environmentsViewModel.failure) { failure ->
                setupRecyclerError(failure)
            }
            nonNull(environmentsViewModel.sessionExpired, StartActivityWithToast(this))
            nonNull(environmentsViewModel.suspended, StartActivityFromFragment(this))
            nonNull(environmentsViewModel.houstonProblem, NavigateToStartAction(this))
        }
    }
}
