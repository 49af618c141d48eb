/*
 * Returns the auth repository's session-state stream as it is, with no scheduler and ignoring the
 * params.
 */
package app.user

import com.gartara.domain.entity.user.SessionState
import io.reactivex.Observable
import auth2.AuthRepository

class GetSessionStateUseCase(private val loginRepository: AuthRepository)
{
  fun getSessionState(params: Unit): Observable<SessionState>
  {
    return loginRepository.getSessionStateUpdates()
  }
}
