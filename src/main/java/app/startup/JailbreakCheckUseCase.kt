package app.startup

import analytics.CompositeAnalytics
import analytics4.SplashEvents
import domain.api.GooglePlayCheck
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Emits true only when the detector reports true and jailbreak detection
 * is enabled in the configuration. A positive detector result is also tracked.
 */
class JailbreakCheckUseCase(
    private val jailbreakDetector: GooglePlayCheck,
    private val configurationRepository: app.configuration2.ConfigurationRepository2,
    private val analyticsService: CompositeAnalytics
) {

    /**
     * A detector result of true is tracked before the configuration is read, so it is tracked even
     * when detection is disabled.
     */
    operator fun invoke(params: Unit): Single<Boolean> {
        return jailbreakDetector.isAvailable()
                .doOnSuccess { reportJailbreak(it) }
                .flatMap { resolveEnabledSetting(it) }
    }

    private fun reportJailbreak(enabled: Boolean?) {
        if (enabled == true) {
            analyticsService.trackEvent(SplashEvents.splashScreenJailbreakDetected())
        }
    }

    /**
     * Only a true result reads the configuration. False or null emits false without a repository
     * call.
     */
    private fun resolveEnabledSetting(enabled: Boolean?): SingleSource<Boolean> = when {
        enabled == true -> configurationRepository.isJailbreakDetectionEnabled().map { it.isActive }
        else -> Single.just(false)
    }
}
