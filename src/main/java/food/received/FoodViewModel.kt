/*
 * Dispatch view model fixed to the food service type.
 */
package food.received

import app.dispatch.DispatchViewModel
import com.gartara.domain.entity.configuration.KnownServiceTypes

class FoodViewModel : DispatchViewModel(KnownServiceTypes.FOOD)
