/*
 * Builds a DebtMode from an in-debt flag and a debt threshold, fetched together from two injected
 * use cases.
 */
package app.startup

import com.gartara.domain.entity.configuration.DebtMode
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Combine the in-debt flag from the token with the debt threshold
 */

class DebtModeUseCase(private val getInDebtFlagFromTokenUseCase: LoginStateChecker, private val getDebtThresholdUseCase: VehicleCapacityUseCase) {
	operator fun invoke(params: Unit): Single<DebtMode> {
		// zip waits for both Singles. If either one errors, the combined Single errors.
		return Single.zip(getInDebtFlagFromTokenUseCase(Unit), getDebtThresholdUseCase(Unit), BiFunction { isDebtFlag: Boolean, threshold: Int ->
			DebtMode(inDebtMode = isDebtFlag, debtThreshold = threshold)
		})
	}
}
