package usecase

import airtime.repository.AirtimeRepository
import com.gartara.android_core.usecases.UseCase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Marks the airtime intro as seen, so the next start opens the amounts. The intro screen leaves
 * (and its view model's scope ends) right after asking, so the write runs to its end regardless.
 */
class SetIntroductionCompletedUseCase(private val repository: AirtimeRepository) : UseCase<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) = withContext(NonCancellable) { repository.setIntroShown() }
}
