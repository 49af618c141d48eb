/*
 * Builds the current User as one RxJava Single. It zips the account with the eligibility check,
 * passes both to updateAccountMode, and passes that result to updateUser. The final user then goes
 * to the crash logger.
 */
package app.user

import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.user.User
import app.startup.CrashlyticsUserLogger
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import user.repository.UserRepository

class UserLoader(
    private val userRepository: UserRepository,
    private val crashlyticsIdentifiersHelper: CrashlyticsUserLogger
) {
    fun load(params: Unit): Single<User> {
        // If either source fails, zip fails the whole Single and the later steps are skipped.
        return Single.zip(
            userRepository.getAccount(),
            userRepository.checkEligibility(),
            BiFunction<Account, Boolean, Pair<Account, Boolean>> { account, eligible -> account to eligible }
        )
            .flatMap { (user, accountMode) ->
                userRepository.updateAccountMode(user, accountMode)
            }
            .flatMap {
                userRepository.updateUser(it)
            }
            .doOnSuccess { user ->
                crashlyticsIdentifiersHelper.setUser(user)
            }
            .doOnError { it?.printStackTrace() }
    }
}
