/*
 * Maps every Service to a new RideFragment and ignores the service argument.
 */
package com.gartara.presentation.ui.food

import com.gartara.domain.entity.ride.Service
import ui.base.BaseFragment
import app.food.ordering.RideFragment

object ServiceMapper : (Service) -> BaseFragment {
    override fun invoke(service: Service): BaseFragment {
        return RideFragment.newInstance()
    }
}
