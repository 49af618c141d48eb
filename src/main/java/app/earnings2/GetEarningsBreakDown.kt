/*
 * A use case that fetches an earnings breakdown for a date range from the transaction repository.
 */
package app.earnings2

import transaction.repository.TransactionRepository
import com.gartara.domain.entity.wallet.EarningsBreakDown
import io.reactivex.Single
import java.util.Date

class GetEarningsBreakDown(
    private val repository: TransactionRepository
) {

    /**
     * The pair's first date is passed as the range start and its second date as the range end.
     */
    fun execute(params: Pair<Date, Date>): Single<EarningsBreakDown> =
        repository.getEarningsBreakDown(from = params.first, to = params.second)
}
