/*
 * Holds a logged-in flag, exposed as read-only LiveData over a private mutable one, on a
 * BaseViewModel.
 */
package app.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.user.GetCurrentUserUseCase

class LocalUserViewModel(private val getLocalUserUseCase: GetCurrentUserUseCase) : BaseViewModel() {
	private val mutableLoggedIn = MutableLiveData<Boolean>()
	val loggedIn: LiveData<Boolean> = mutableLoggedIn
}
