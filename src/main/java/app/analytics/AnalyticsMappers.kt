/*
 * Maps the isPair flag of dispatches and services to RideMode.PAIR or RideMode.NORMAL.
 */
package app.analytics

import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service

val ServiceDispatch.orderType get() = if (isPair) RideMode.PAIR else RideMode.NORMAL

val Service.orderType get() = if (isPair) RideMode.PAIR else RideMode.NORMAL
