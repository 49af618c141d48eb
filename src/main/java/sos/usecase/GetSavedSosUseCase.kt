/*
 * Fetches the saved SOS from the order repository and logs it as cached when that succeeds. Errors
 * pass straight through to the subscriber without being logged.
 */
package sos.usecase

import app.orders2.OrderRepository

import com.gartara.domain.entity.ride.sos.SavedSOS

import io.reactivex.Single

import logging.AppLogger

class GetSavedSosUseCase(
        private val orderRepository: OrderRepository) {

    fun getSavedSos(params: Unit): Single<SavedSOS> =
            orderRepository.getSavedSos().doOnSuccess { logCachedSos(it) }
    private fun logCachedSos(savedSos: SavedSOS){
        AppLogger.log("Cached: " + savedSos.toString())
    }
}
