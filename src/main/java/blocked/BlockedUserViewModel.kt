/*
 * Holds the blocked flag and the account status for the blocked-user screen, and loads the status
 * once when the view model is created.
 */
package blocked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import auth2.AuthRepository

class BlockedUserViewModel(private val loginRepository: AuthRepository) : BaseViewModel() {

    private val blockedState = MutableLiveData<Boolean>()
    val blocked: LiveData<Boolean> = blockedState


    private val statusState = MutableLiveData<UserStatus>()
    val status: LiveData<UserStatus> = statusState

    init {
        loadStatus()
    }

    private fun loadStatus() {
        // A null access token leaves the status null. Otherwise the token text is uppercased and
        // matched by enum name, so "suspended" gives SUSPENDED and any name that does not match
        // falls back to UNKNOWN.
        statusState.value = loginRepository.accessToken?.let {
            try {
                UserStatus.valueOf(it.uppercase())
            } catch (ex: Exception) { UserStatus.UNKNOWN }
        }
    }

    fun showBlocked() {
        blockedState.value = true
    }

    fun hideBlocked() {
        blockedState.value = false
    }


}
