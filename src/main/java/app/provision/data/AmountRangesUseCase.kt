/*
 * Builds nine fixed amount ranges, ending with -1, each tagged with the given currency, which may
 * be null.
 */
package app.provision.data

import com.gartara.android_core.usecases.SyncUseCase
import com.gartara.domain.entity.wallet.AmountRange

class AmountRangesUseCase : SyncUseCase<String, List<AmountRange>>() {
    override fun run(params: String?): List<AmountRange> {
        return listOf(10000, 20000, 30000, 40000, 50000, 60000,70000, 80000, -1).map { AmountRange(it, currency = params) }
    }
}
