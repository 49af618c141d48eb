/*
 * Wraps LastUsedNumbersRepository as a parameterless UseCase returning list-row holders.
 */
package app.provision.domain

import app.data.api.LastUsedNumbersRepository
import app.model3.RecentlyUsedNumberDataHolder
import com.gartara.android_core.usecases.UseCase

/**
 * The numbers that earlier top-ups used, one list row each.
 */
class GetLastUsedNumbersUseCase(private val source: LastUsedNumbersRepository) :
    UseCase<Unit, List<RecentlyUsedNumberDataHolder>>() {
    /**
     * map keeps the repository's order and any duplicates; an empty source gives an empty list.
     */
    override suspend fun doWork(parameters: Unit): List<RecentlyUsedNumberDataHolder> =
        source.getLastUsedNumbers().map { RecentlyUsedNumberDataHolder(phoneNumber = it) }
}
