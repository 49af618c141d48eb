/*
 * Loads the current user and publishes on userFlag whether it is protected by a PIN, observing on
 * the main thread so the value can be set directly.
 */
package app.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class LocalUserViewModel(private val getLocalUserUseCase: GetCurrentUserUseCase) :
  BaseViewModel() {

  private val mutableUserFlag = MutableLiveData<Boolean>()
  val userFlag: LiveData<Boolean> = mutableUserFlag

  private fun onUserLoaded(user: User) {
    mutableUserFlag.value = user.protectedByPin
  }

  private fun onLoadUserFailure(e: Throwable) {
    // The base class gets loadUser as the retry action, so a retry repeats the whole load.
    handleFailure(e) { loadUser() }
  }

  fun loadUser() {
    getLocalUserUseCase.getCurrentUser(Unit)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ onUserLoaded(it) }, { onLoadUserFailure(it) })
      .addTo(disposables)
  }
}
