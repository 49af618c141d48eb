/*
 * Sets or changes the account PIN through the user repository and records an analytics event for
 * the outcome. Whether a current PIN was given decides both the repository call and the event.
 */
package app.domain

import analytics.CompositeAnalytics
import analytics4.PinChangeAnalytics
import io.reactivex.Completable
import user.repository.UserRepository

class ChangePinUseCase(private val userRepository: UserRepository,
    private val analyticsService: CompositeAnalytics) {

  private fun trackPinError(e: Throwable, currentPinEmpty: Boolean) {
    analyticsService.trackEvent(if (currentPinEmpty) PinChangeAnalytics.pinNewConfirmError(e) else PinChangeAnalytics.pinChangeConfirmError(e))
  }

  private fun trackPinChange(currentPinEmpty: Boolean) {
    analyticsService.trackEvent(if (currentPinEmpty) PinChangeAnalytics.pinNewSuccess() else PinChangeAnalytics.pinChangeSuccess())
  }

  /**
   * The doOn hooks only add tracking; the returned Completable still completes or errors exactly
   * as the repository call does.
   */
  fun changePin(params: PinChangeParams): Completable = (if (params.currentPin.isNotEmpty()) {
    userRepository.changeAccountPin(params.currentPin, params.newPin)
  } else {
    userRepository.verifyAccountPin(params.newPin)
  })
      .doOnComplete { trackPinChange(params.isCurrentPinEmpty()) }
      .doOnError { trackPinError(it, params.isCurrentPinEmpty()) }
}
