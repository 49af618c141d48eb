/*
 * Registers a user from the new-account form. It logs in with the given phone and name details,
 * loads the user, and reports the outcome through two LiveData streams that the fragment observes.
 * Loading is switched on at subscribe and off after success or error. Any failure goes to
 * handleFailure with a retry that repeats the same submission.
 */
package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.LoginWithVehicleTypeUseCase
import app.checkout.RegisterParams
import app.dispatch.BaseViewModel
import app.user.UserLoader
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountViewModel(
    private val registerUseCase: LoginWithVehicleTypeUseCase,
    private val remoteUserUseCase: UserLoader
) : BaseViewModel() {

    private val mutableVehicleType = MutableLiveData<VehicleType>()
    val vehicleType: LiveData<VehicleType> = mutableVehicleType

    private val mutableRegistered = MutableLiveData<Unit>()
    val registered: MutableLiveData<Unit> = mutableRegistered

    fun submitRegistration(
        firstName: String,
        lastName: String,
        countryCodeNumber: String,
        phoneNumber: String,
        countryISOCode: String
    ) {
        // The user load starts only after login completes, because andThen subscribes to it on
        // completion.
        registerUseCase.login(
            RegisterParams(
                countryCodeNumber,
                phoneNumber,
                countryISOCode,
                firstName,
                lastName
            )
        ).andThen(
            remoteUserUseCase.load(Unit)
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setLoading(true)
            }
            .doAfterTerminate {
                setLoading(false)
            }.subscribe({
                // An approved user goes straight to registered; otherwise the vehicle type decides
                // the next onboarding step.
                if (it.approved) {
                    mutableRegistered.postValue(Unit)
                } else {
                    mutableVehicleType.postValue(it.vehicleType)
                }
            }, {
                handleFailure(it) {
                    submitRegistration(firstName, lastName, countryCodeNumber, phoneNumber, countryISOCode)
                }
            }).addDisposable()
    }
}
