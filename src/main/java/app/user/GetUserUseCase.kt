/*
 * Observes the stored user on a new thread. Any stream error has its stack trace printed and is
 * then still passed on to the subscriber.
 */
package app.user

import com.gartara.domain.entity.user.User
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import user.repository.UserRepository
import usecase.NoParams

/**
 * Gets the current user
 */
class GetUserUseCase(private val userRepository: UserRepository)
{
  fun getUser(params: NoParams): Observable<User> =
    userRepository.observeUser().subscribeOn(Schedulers.newThread())
                  .doOnError(::logError)

  private fun logError(throwable: Throwable?)
  {
    throwable?.printStackTrace()
  }
}
