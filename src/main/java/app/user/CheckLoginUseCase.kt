/*
 * Decides whether a stored login is still usable by parsing the access token from the auth
 * repository. A parse exception, or claims that lack subject, account type and grant type all at
 * once, logs out the auth repository and then the user repository before failing. Because of
 * onErrorResumeNext, every error in the chain becomes NoLogin, including a failed token fetch and
 * a failed logout.
 */
package app.user

import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers
import country.JwtParser
import auth2.AuthRepository
import user.repository.UserRepository
import usecase.NoParams

class CheckLoginUseCase(private val loginRepository: AuthRepository,
                        private val userRepository: UserRepository,
                        private val jwtHelper: JwtParser)
{
  fun buildUseCaseCompletable(params: NoParams): Completable
  {
    return loginRepository.fetchAccessToken()
      .flatMapCompletable(::checkToken)
      .onErrorResumeNext(::mapToNoLogin)
      .subscribeOn(Schedulers.io())
  }

  private fun checkToken(token: String): CompletableSource
  {
    return try
    {
      val claims = jwtHelper.parse(token)

      // A token with no subject, account type or grant type logs out both repositories, then
      // fails with NoLogin.
      if (claims.sub == null && claims.accountType == null && claims.grantType == null)
        loginRepository.logout().andThen(userRepository.logout()).andThen(Completable.error(Failure.NoLogin))
      else
        Completable.complete()
    }
    catch (e: Exception)
    {
      // A parse exception takes the same logout path; it is caught here, so it is returned as a
      // Completable rather than thrown out of flatMapCompletable.
      loginRepository.logout().andThen(userRepository.logout()).andThen(Completable.error(Failure.NoLogin))
    }
  }

  /**
   * Drops the original cause, so subscribers only ever see NoLogin.
   */
  private fun mapToNoLogin(throwable: Throwable): CompletableSource
  {
    return Completable.error(Failure.NoLogin)
  }
}
