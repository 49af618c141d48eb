/*
 * Builds a top-up notification from a given status and saves it through the interactor that the
 * provider exposes.
 */
package app.domain.usecase

import com.gartara.android_core.usecases.UseCase
import kotlinx.coroutines.runBlocking
import app.model4.TopUpNotification
import wallet5.InteractorProvider

class SetTopUpNotificationUseCase(
  private val legacyBridgeManager: InteractorProvider
) : UseCase<SetTopUpNotificationStatusParams, Unit>() {
  override suspend fun doWork(params: SetTopUpNotificationStatusParams) {
    // runBlocking holds the calling thread until the save returns, even though doWork already
    // suspends.
    runBlocking {
      val interactor = legacyBridgeManager.interactor
      val topUpNotification = TopUpNotification(
        status = params.state,
        message = params.state.name
      )
      interactor.saveTopUpNotification(topUpNotification)
    }
  }
}
