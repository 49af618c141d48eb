/*
 * Validates the vehicle form and submits it through the add-vehicle use case, publishing outcomes
 * as LiveData. updateFormState picks a validation routine by ownership type and posts either Valid
 * or an Invalid that marks the failing fields. createVehicle merges the form data with the
 * selected car and emits Unit on result when the request succeeds.
 */
package app.rental

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.vehicle.AddCarVehicle
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vehicle.SelectedCarDetails

class VehicleFormViewModel(private val createVehicleUseCase: AddCarVehicle) : BaseViewModel() {

  private val mutableFormState = MutableLiveData<RentalState>()
  val formState: LiveData<RentalState>
    get() = mutableFormState

  private val mutableResult = MutableLiveData<Unit>()
  val result: LiveData<Unit>
    get() = mutableResult

  fun createVehicle(
    dataHolder: CarDetailsFormDataHolder,
    selectedCarDetails: SelectedCarDetails
  ) {
    // Ownership type is sent as its lowercased enum name, so RENTED becomes "rented". Make, model,
    // color and seat count come from the selected car; the rest comes from the form.
    val carDetails = with(dataHolder) {
      CarVehicleDetails(
        ownershipType.name.lowercase(),
        selectedCarDetails.make,
        selectedCarDetails.model,
        selectedCarDetails.color,
        licensePlateNumber,
        phoneNumber,
        firstName,
        lastName,
        selectedCarDetails.seatsCount,
        email
      )
    }

    // The request runs on the IO scheduler and its outcome is delivered on the main thread, where
    // LiveData values may be set directly. Loading is switched on at subscription and off after
    // either success or error.
    val disposable = createVehicleUseCase
      .addCarVehicle(AddCarVehicle.Params(carDetails))
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { setLoading(true) }
      .doAfterTerminate { setLoading(false) }
      .subscribeOn(Schedulers.io())
      .subscribe(
        {
          mutableResult.value = Unit
        },
        { error ->
          handleFailure(error) {
            // The retry action given to handleFailure resubmits the same form data and car
            // selection.
            createVehicle(dataHolder, selectedCarDetails)
          }
        }
      )

    addDisposable(disposable)
  }

  /**
   * A null or empty email counts as valid; anything else must match the platform email pattern.
   */
  fun isValidEmail(email: String?) = email.isNullOrEmpty() ||
    Patterns.EMAIL_ADDRESS.matcher(email).matches()

  /**
   * Each of these length checks needs at least four characters, so "AB12" passes and "AB1" fails.
   */
  fun isValidLicenseNumber(licenseNumber: String) = licenseNumber.length > 3

  fun isValidPhoneNumber(phoneNumber: String) = phoneNumber.length > 3

  fun isValidFirstName(firstName: String) = firstName.length > 3

  fun updateFormState(dataHolder: CarDetailsFormDataHolder, isValidPhone: Boolean) {
    // The exhaustive when over the enum yields the RentalState that is then posted; isValidPhone
    // is ignored for SELF.
    when (dataHolder.ownershipType) {
      VehicleOwnerType.SELF -> validateSelfForm(dataHolder)
      VehicleOwnerType.RENTED -> validateRentedForm(dataHolder, isValidPhone)
      VehicleOwnerType.EMPLOYER -> validateEmployerForm(dataHolder, isValidPhone)
    }.also { mutableFormState.value = it }
  }

  private fun validateRentedForm(
    dataHolder: CarDetailsFormDataHolder,
    isValidPhone: Boolean
  ): RentalState {
    // Starts from an Invalid holding the submitted data and adds an empty-string marker for each
    // failing field, so several failures accumulate in one state.
    var formState: RentalState.Invalid = RentalState.Invalid(dataHolder)
    var isValid = true

    with(dataHolder) {
      if (!isValidFirstName(licensePlateNumber)) {
        formState = formState.copy(licenseNumber = "")
        isValid = false
      }
      // Phone validity is decided by the caller through isValidPhone; a false flag makes this
      // expression null.
      if (phoneNumber.takeIf { isValidPhone } == null) {
        formState = formState.copy(phoneNumber = "")
        isValid = false
      }

      if (!isValidLicenseNumber(firstName)) {
        formState = formState.copy(firstName = "")
        isValid = false
      }

      if (!isValidPhoneNumber(lastName)) {
        formState = formState.copy(lastName = "")
        isValid = false
      }

      // a missing e-mail also marks the form as invalid here
      if (email.takeIf { isValidEmail(it) } == null) {
        formState = formState.copy(email = "")
        isValid = false
      }

      return if (isValid) RentalState.Valid else formState
    }
  }

  private fun validateEmployerForm(
    dataHolder: CarDetailsFormDataHolder,
    isValidPhone: Boolean
  ): RentalState {
    // Uses the same checks and the same marker scheme as the rented form.
    var formState: RentalState.Invalid = RentalState.Invalid(dataHolder)
    var isValid = true
    with(dataHolder) {
      if (!isValidFirstName(licensePlateNumber)) {
        formState = formState.copy(licenseNumber = "")
        isValid = false
      }
      if (phoneNumber.takeIf { isValidPhone } == null) {
        formState = formState.copy(phoneNumber = "")
        isValid = false
      }

      if (!isValidLicenseNumber(firstName)) {
        formState = formState.copy(firstName = "")
        isValid = false
      }

      if (!isValidPhoneNumber(lastName)) {
        formState = formState.copy(lastName = "")
        isValid = false
      }

      // a missing e-mail also marks the form as invalid here
      if (email.takeIf { isValidEmail(it) } == null) {
        formState = formState.copy(email = "")
        isValid = false
      }

      return if (isValid) RentalState.Valid else formState
    }
  }

  /**
   * Own vehicles only need a license plate of four or more characters.
   */
  private fun validateSelfForm(dataHolder: CarDetailsFormDataHolder): RentalState {
    return if (isValidFirstName(dataHolder.licensePlateNumber)) {
      RentalState.Valid
    } else RentalState.Invalid(dataHolder, licenseNumber = "")
  }
}
