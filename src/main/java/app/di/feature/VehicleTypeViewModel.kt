/*
 * Holds the chosen vehicle type and runs the login request with it. When the request succeeds, the
 * same type is emitted on navigateToNext. Loading turns on at subscription and off after the
 * request ends either way. Failures go to handleFailure with a callback that resubmits the
 * attempt.
 */
package app.di.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.LoginUseCase
import app.checkout.OtpProvider
import app.checkout.OtpRequestParams
import app.dispatch.BaseViewModel
import com.gartara.domain.entity.vehicletype.VehicleType
import app.login2.LoginAttemptUI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VehicleTypeViewModel constructor(private val loginUseCase: LoginUseCase) : BaseViewModel() {

    private val _selectedVehicleType = MutableLiveData<VehicleType>()
    val selectedVehicleType = _selectedVehicleType as LiveData<VehicleType>

    private val _navigateToNext = MutableLiveData<VehicleType>()
    val navigateToNext = _navigateToNext as LiveData<VehicleType>

    fun selectVehicleType(vehicleType: VehicleType) {
        _selectedVehicleType.value = vehicleType
    }

    fun submitLogin(loginAttemptUI: LoginAttemptUI) {
        // With no type selected, the let block is skipped, so no request starts.
        _selectedVehicleType.value?.let { selectedVehicleType ->
            addDisposable(
                loginUseCase.login(OtpRequestParams(loginAttemptUI.countryISOCode, loginAttemptUI.countryCodeNumber, loginAttemptUI.phoneNumber, selectedVehicleType, OtpProvider.DEFAULT))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::setLoadingTrue)
                    .doAfterTerminate(this::setLoadingFalse)
                    .subscribe(
                        { postSelectedType(selectedVehicleType) },
                        { onLoginFailure(loginAttemptUI, it) })
            )
        }
    }

    private fun setLoadingTrue(disposable: Disposable) = setLoading(true)
    private fun setLoadingFalse() = setLoading(false)

    private fun postSelectedType(selectedVehicleType: VehicleType) {
        _navigateToNext.value = selectedVehicleType
    }

    private fun onLoginFailure(loginAttemptUI: LoginAttemptUI, error: Throwable) {
        // The retry calls submitLogin again with the same attempt, so it reads whatever type is
        // selected at that moment.
        handleFailure(error) { submitLogin(loginAttemptUI) }
    }
}
