/*
 * Reads the user on the IO scheduler and ignores the params. Only NotInDatabase is translated to
 * NoLogin; other errors reach the subscriber unchanged.
 */
package app.user

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import user.repository.UserRepository

/**
 * Gets the stored user, failing with NoLogin if there is none
 */
class GetCurrentUserUseCase(private val userRepository: UserRepository)
{
  fun getCurrentUser(params: Unit): Single<User>
  {
    return userRepository.getUser()
      .onErrorResumeNext(::mapNotInDatabase)
      .subscribeOn(Schedulers.io())
  }

  /**
   * Example: NotInDatabase becomes NoLogin, while any other failure, such as a network error, is
   * re-emitted as it is.
   */
  private fun mapNotInDatabase(throwable: Throwable): Single<User>
  {
    return when (throwable)
    {
      is Failure.NotInDatabase -> Single.error(Failure.NoLogin)
      else                     -> Single.error(throwable)
    }

  }
}
