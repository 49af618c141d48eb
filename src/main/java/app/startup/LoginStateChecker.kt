package app.startup

import auth2.AuthRepository
import country.JwtParser
import io.reactivex.Single

class LoginStateChecker(
    private val loginRepository: AuthRepository,
    private val jwtHelper: JwtParser,
) {
    operator fun invoke(params: Unit): Single<Boolean> {
        return loginRepository.fetchAccessToken().map(this::isInDebt)
    }

    private fun isInDebt(token: String): Boolean {
        // A token without the in_debt claim counts as not in debt.
        return jwtHelper.parse(token).inDebt ?: false
    }
}
