/*
 * Discards every emitted result, so collecting only drives the flow to its end.
 */
package app.airtime.onboarding

import kotlinx.coroutines.flow.FlowCollector
import network.result.NetworkResult

class IntroCompletedCollector : FlowCollector<NetworkResult<Unit>> {

    override suspend fun emit(value: NetworkResult<Unit>) {
        return
    }
}
