/*
 * Wraps the submitted phone fields into a LoginAttemptUI and publishes it through loginAttempt.
 * postValue allows calls from any thread, and the last flag is always true.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.login2.LoginAttemptUI

class LoginViewModel : BaseViewModel() {

    private val _loginAttempt = MutableLiveData<LoginAttemptUI>()
    val loginAttempt: LiveData<LoginAttemptUI> = _loginAttempt
    fun submitLogin(countryISOCode: String, phoneCode: String, phoneNumberWithoutCode: String) {

        _loginAttempt.postValue(
            LoginAttemptUI(
                countryISOCode,
                phoneCode,
                phoneNumberWithoutCode,
                true
            )
        )
    }

}
