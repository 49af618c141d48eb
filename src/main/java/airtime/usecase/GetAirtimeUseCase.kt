/*
 * Returns the repository's airtime as a pair of two strings; the use case takes no parameters.
 */
package airtime.usecase

import airtime.repository.AirtimeRepository
import com.gartara.android_core.usecases.UseCase

class GetAirtimeUseCase(private val airtimeRepository: AirtimeRepository) :
    UseCase<Unit, Pair<String, String>>() {
    override suspend fun doWork(parameters: Unit) = airtimeRepository.getAirtime()
}
