package app.startup

import auth2.AuthRepository
import country.JwtParser
import io.reactivex.Single

class LoginStateChecker(
    private val loginRepository: AuthRepository,
    private val jwtHelper: JwtParser,
) {
    fun isLoggedIn(params: Unit): Single<Boolean> {
        return loginRepository.fetchAccessToken().map(this::isTokenValid)
    }

    private fun isTokenValid(token: String): Boolean {
        // A null validity from the parser counts as logged out.
        return jwtHelper.parse(token).isValid ?: false
    }
}
