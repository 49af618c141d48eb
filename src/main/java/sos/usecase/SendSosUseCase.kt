/*
 * Loads the current user, then asks the order repository to delete the saved SOS with the given
 * UUID for that user. The Completable finishes when the deletion does.
 */
package sos.usecase

import app.orders2.OrderRepository
import app.user.GetCurrentUserUseCase

import com.gartara.domain.entity.user.User

import io.reactivex.Completable

class SendSosUseCase(
        private val orderRepository: OrderRepository,
        private val getLocalUserUseCase: GetCurrentUserUseCase) {

    fun sendSos(params: Params): Completable =
            getLocalUserUseCase.getCurrentUser(Unit).flatMapCompletable { user ->
                sendSosWithPhone(params, user)
            }

    /**
     * A user with a null id is passed on as an empty string.
     */
    private fun sendSosWithPhone(params: Params, user: User) =
            orderRepository.deleteSavedSos(params.sosUUID, user.id ?: "")

    data class Params(val sosUUID: String)
}
