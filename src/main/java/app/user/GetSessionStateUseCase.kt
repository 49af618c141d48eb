package app.user

import com.gartara.domain.entity.user.SessionState
import io.reactivex.Observable
import auth2.AuthRepository
import usecase.NoParams

class GetSessionStateUseCase(private val loginRepository: AuthRepository)
{
  /**
   * params is ignored, and no scheduler is applied here.
   */
  fun getObservable(params: NoParams): Observable<SessionState>
  {
    return loginRepository.getSessionStateUpdates()
  }
}
