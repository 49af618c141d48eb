/*
 * Shows the ways to earn points as a list backed by PointsViewModel. The view model starts loading
 * as soon as it is created, and its items go straight into the adapter. Session-expired, suspended
 * and problem events are each sent to a navigation action.
 */
package app.points

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.res.R
import ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_points.*

class PointsFragment : BaseFragment() {
    private val adapter by lazy { PointsItemDelegate() }
    private lateinit var pointsViewModel: PointsViewModel

    override val layoutId: Int = R.layout.fragment_points
    override val toolbarId: Int = R.string.title_how_to_earn_points
    override val screenNameForAnalytics: String = "performance_how_to_get_points_screen"

    private fun setupRecyclerView() {
        pointsItemsView.adapter = adapter
    }

    private fun observeViewModel() {
        // The view model comes from the factory that BaseFragment supplies. Creating it triggers
        // the points load in its init block.
        pointsViewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(PointsViewModel::class.java)
        observeNonNull(pointsViewModel.pointsItemsLive) { adapter.submitItems(it) }
        observeNonNull(pointsViewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(pointsViewModel.suspended, StartActivityFromFragment(this))
        // Each of these three streams is routed to its own activity-start or navigation action.
        observeNonNull(pointsViewModel.houstonProblem, NavigateToStartAction(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so items that are already loaded land in an
        // attached list.
        setupRecyclerView()
        observeViewModel()
    }

    companion object {
        fun newInstance() = PointsFragment()
    }
}
