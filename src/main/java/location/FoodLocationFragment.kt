package location

import android.os.Bundle
import android.view.View
import app.R
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.service.FoodOriginDestinationItem
import ui.base.BaseFragment

/**
 * Shows where the food delivery in progress picks up and drops off, opened from the current
 * location button of the food delivery screen.
 */
class FoodLocationFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_food_location

    override val screenNameForAnalytics: String = "food_location_screen"

    companion object {

        fun newInstance(food: Service.Food): FoodLocationFragment {
            val fragment = FoodLocationFragment()
            fragment.arguments = Bundle().apply { putParcelable(Service.Food::class.java.name, food) }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val food = requireArguments().getParcelable<Service.Food>(Service.Food::class.java.name) ?: return
        view.findViewById<FoodOriginDestinationItem>(R.id.food_origin_destination_item)
            .setupOnGoingOriginDestinationItem(food)
    }
}
