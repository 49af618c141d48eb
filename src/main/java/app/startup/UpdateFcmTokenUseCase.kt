/*
 * Fetches a push token and, when it is non-empty, registers it with the user repository under
 * provider google and os android, together with the settings map. An empty token completes without
 * any call.
 */
package app.startup

import io.reactivex.Completable
import io.reactivex.CompletableSource
import user.repository.UserRepository

/**
 * Register a non-empty fcm token with the user repository
 */

class UpdateFcmTokenUseCase(
        private val getFcmTokenUseCase: TokenFetcher,
        private val configurationRepository: app.configuration2.ConfigurationRepository2,
        private val userRepository: UserRepository
) {

    operator fun invoke(params: Unit): Completable {
        return getFcmTokenUseCase.fetchToken(Unit).flatMapCompletable {
            sendFcmToken(it)
        }
    }

    /**
     * blockingGet stalls the subscribing thread until the settings map arrives. This happens while
     * the arguments are built, before the repository Completable exists. If it throws,
     * flatMapCompletable turns the exception into an error of the returned Completable.
     */
    private fun sendFcmToken(s: String): CompletableSource {
        return if (s.isNotEmpty()) {
            userRepository.registerNotificationToken(
                    notificationProvider = "google",
                    notificationToken = s,
                    os = "android",
                    additionalMetaData = configurationRepository.getSettingsMap().blockingGet()
            )
        } else {
            Completable.complete()
        }
    }
}
