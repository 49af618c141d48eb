/*
 * Turns a realtime dispatch into the fragment that shows it, and accepts ServiceDispatch.Food
 * only.
 */
package com.gartara.presentation.ui.food

import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import food.received.FoodReceivedFragment
import ui.base.BaseFragment

object DispatchMapper : (ServiceDispatch) -> BaseFragment {
    override fun invoke(dispatch: ServiceDispatch): BaseFragment {
        // The cast throws ClassCastException for any other dispatch subtype, and otherwise
        // smart-casts dispatch for newInstance.
        dispatch as ServiceDispatch.Food
        return FoodReceivedFragment.newInstance(dispatch)
    }
}
