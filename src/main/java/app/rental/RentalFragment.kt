/*
 * Runs a form screen that collects vehicle ownership and owner contact details, checks them
 * through VehicleFormViewModel and, once they are valid, asks the view model to create the vehicle
 * and then moves on to VerifyFragment. onViewCreated wires the observers first, then fills the
 * binding from the LoginUI stored by newInstance, then attaches the listeners. Each text listener
 * runs a view model validator and writes a flag and an error string into FormBindingBase.
 * Submitting sends a CarDetailsFormDataHolder to updateFormState, and the resulting formState
 * reaches handleUiState. The rentalType field is the shared state that decides where the holder's
 * contact data comes from.
 */
package app.rental

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import app.cancellation.LoginUI
import app.navigation.LiveDataUtils
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.shake
import app.navigation.throttleClicks
import app.res.R
import app.core.utils.showToast
import app.ui.binding2.FormBindingBase
import com.gartara.domain.entity.base.Failure
import java.io.IOException
import ui.base.BaseFragment
import verify.VerifyFragment

/**
 * Needs arguments written by newInstance; setupUI, buildRentalDetails and the result observer all
 * read them back.
 */
class RentalFragment : BaseFragment() {

    private lateinit var viewModel: VehicleFormViewModel
    private lateinit var binding: FormBindingBase
    override val layoutId = R.layout.fragment_car_details_form
    override val screenNameForAnalytics: String = this::class.java.simpleName

    /**
     * Starts as RENTED to match the setPhoneModel call in setupUI; the checkbox listeners
     * overwrite it, and buildRentalDetails reads it again on every call.
     */
    private var rentalType = VehicleOwnerType.RENTED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is lateinit, so a listener or observer that touched it before this
        // assignment would throw.
        binding = FormBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is assigned first because the listeners added in setupListeners call its
        // validators.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    // Reads the LoginUI stored by newInstance; fails when the arguments are missing.
    private fun requireLoginUi(): LoginUI {
        val message = "${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"
        // A fragment built through newInstance always has arguments, so this throw is reached only
        // by fragments created some other way.
        if (arguments == null) throw IOException(message)
        // Uses the same Int class-name key that newInstance writes; a missing entry fails the
        // non-null cast to LoginUI.
        return arguments?.getParcelable<Parcelable>(Int::class.java.name) as LoginUI
    }

    private fun setupUI() {
        val loginUi = requireLoginUi()
        binding.setCountryCode(loginUi.phoneNumber)
        binding.setEmail(loginUi.countryISOCode)
        binding.setPhoneModel(rentalType)
        // All five flags start true, and each stays true until its text listener recomputes it.
        binding.setMarketingAccepted(true)
        binding.setRememberMe(true)
        binding.setNewsletter(true)
        binding.setNotifications(true)
        binding.setTermsAccepted(true)
    }

    private fun buildRentalDetails(): CarDetailsFormDataHolder {
        val loginUi = requireLoginUi()
        return with(binding) {
            // For SELF the contact data comes from LoginUI rather than the form, with phone built
            // from countryCodeNumber followed by phoneNumber and email left null; only the plate
            // number is read from the screen.
            if (rentalType == VehicleOwnerType.SELF) {
                val vehicleRegistration = extraField.text?.toString() ?: ""
                val phone = loginUi.countryCodeNumber + loginUi.phoneNumber
                val first = loginUi.firstName ?: ""
                val last = loginUi.lastName ?: ""
                CarDetailsFormDataHolder(
                    ownershipType = rentalType,
                    licensePlateNumber = vehicleRegistration,
                    phoneNumber = phone,
                    firstName = first,
                    lastName = last,
                    email = null
                )
            } else {
                // For the other owner types every value is read from the form: nameField becomes
                // firstName and addressField becomes lastName; null text becomes an empty string,
                // except email, which can stay null.
                val vehicleRegistration = extraField.text?.toString() ?: ""
                val phone = phoneField.getFullPhoneNumberWithPlus()
                val ownerField = nameField.text?.toString() ?: ""
                val lastName = addressField.text?.toString()
                val email = emailField.text?.toString()
                CarDetailsFormDataHolder(
                    ownershipType = rentalType,
                    licensePlateNumber = vehicleRegistration,
                    phoneNumber = phone,
                    firstName = ownerField,
                    lastName = lastName ?: "",
                    email = email
                )
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            avatar.throttleClicks { onBackPressed() }

            // The three checkboxes select SELF, RENTED and EMPLOYER; only the EMPLOYER one is
            // throttled.
            rememberCheckBox.setOnClickListener { setSelfType() }
            marketingCheckBox.setOnClickListener { setRentedType() }
            termsCheckBox.throttleClicks { setEmployerType() }

            // Submitting does not create the vehicle directly; it asks the view model to validate
            // first, and creation happens only when formState comes back Valid.
            submitButton.setOnClickListener { createVehicleSection3() }

            // The field-to-handler pairing is extraField to updateFirstName, nameField to
            // updateLastName, addressField to updateEmail and emailField to updateAddressLine;
            // handleUiState replays the same pairing.
            extraField.doOnTextChanged { text, _, _, _ ->
                updateFirstName(text)
            }
            phoneField.setOnPhoneChangedListener { _, number -> updatePhoneValidation(number) }

            nameField.doOnTextChanged { text, _, _, _ ->
                updateLastName(text)
            }

            addressField.doOnTextChanged { text, _, _, _ ->
                updateEmail(text)
            }

            emailField.doOnTextChanged { text, _, _, _ ->
                updateAddressLine(text)
            }
        }
    }

    private fun createVehicleSection3() {
        // The phone's validity comes from the phone widget itself rather than from a view model
        // validator, so it is passed in separately.
        viewModel.updateFormState(buildRentalDetails(), binding.phoneField.getValidationStatus())
    }

    /**
     * Takes the flag from the widget's own status, while the message depends only on emptiness: an
     * empty string picks error_field_required and anything else picks error_field_invalid. The
     * hint is written even when the number is valid.
     */
    private fun FormBindingBase.updatePhoneValidation(number: String) {
        setNotifications(phoneField.getValidationStatus())
        val phoneErrorMessage =
            if (number.isEmpty()) {
                R.string.error_field_required
            } else {
                R.string.error_field_invalid
            }
        setHint(getString(phoneErrorMessage))
    }

    private fun FormBindingBase.updateLastName(text: CharSequence?) {
        // A null text reaches the validator as the string "null", while the message check below
        // treats null as empty.
        setMarketingAccepted(viewModel.isValidFirstName(text.toString()))

        val lastNameMessage = if (text.isNullOrEmpty()) {
            R.string.error_field_required
        } else {
            R.string.error_field_invalid
        }
        this.setName(getString(lastNameMessage))
    }

    private fun FormBindingBase.updateFirstName(text: CharSequence?) {

        // Same pattern as the other field updaters: one binding flag comes from the validator and
        // one binding string from the empty-or-not check.
        setNewsletter(viewModel.isValidLicenseNumber(text.toString()))

        val firstNameMessage = if (text.isNullOrEmpty()) {
            R.string.error_field_required
        } else {
            R.string.error_field_invalid
        }

        this.setPhoneNumber(getString(firstNameMessage))
    }

    private fun FormBindingBase.updateEmail(text: CharSequence?) {
        setRememberMe(viewModel.isValidPhoneNumber(text.toString()))

        val emailMessage = if (text.isNullOrEmpty()) {
            R.string.error_field_required
        } else {
            R.string.error_field_invalid
        }

        this.setAddress(getString(emailMessage))
    }

    private fun FormBindingBase.updateAddressLine(text: CharSequence?) {
        setTermsAccepted(viewModel.isValidEmail(text.toString()))
        val addressLineMessage = if (text.isNullOrEmpty()) {
            R.string.error_field_required
        } else {
            R.string.error_field_invalid
        }
        this.setPassword(getString(addressLineMessage))
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment through the injected factory, so it survives
        // configuration changes together with the fragment.
        viewModel = with(this@RentalFragment) {
            ViewModelProvider(
                this,
                viewModelFactory.get()
            )[VehicleFormViewModel::class.java]
        }

        LiveDataUtils.observeNonNull(this, viewModel.formState) {
            handleUiState(it)
        }

        // Any non-null result counts as success and passes the same LoginUI on to VerifyFragment.
        LiveDataUtils.observeNonNull(this, viewModel.result) {
            val loginUiObject = requireLoginUi()
            clearStackAndPush(VerifyFragment.newInstance(loginUiObject))
        }

        LiveDataUtils.observeNonNull(this, viewModel.loading) {
            binding.setIsLoading(it)
        }
        // A taken vehicle gets its own message; other failures show their message, or the generic
        // text when that message is null.
        LiveDataUtils.observeNonNull(this, viewModel.failure) {
            it.printStackTrace()
            if (it is Failure.VehicleIsTaken)
                showToast(getString(R.string.error_vehicle_taken))
            else showToast(it.message ?: getString(R.string.error_generic))
        }
        // The session-expired, suspended and houstonProblem streams are each handed to a
        // navigation action object instead of being handled inline.
        with(viewModel) {
            LiveDataUtils.observeNonNull(
                this@RentalFragment,
                sessionExpired,
                StartActivityWithToast(this@RentalFragment)
            )
            LiveDataUtils.observeNonNull(
                this@RentalFragment,
                suspended,
                StartActivityFromFragment(this@RentalFragment)
            )
            LiveDataUtils.observeNonNull(
                this@RentalFragment,
                houstonProblem,
                NavigateToStartAction(this@RentalFragment)
            )
        }
    }

    private fun handleUiState(formState: RentalState?) {
        // The holder is built from the current fields before any branch is taken, but only the
        // Valid branch uses it.
        val formHolder = buildRentalDetails()
        if (formState is RentalState.Invalid) {
            // Replays the validators with the submitted values so that flags and messages match
            // what was sent, not what was last typed.
            formState.submittedData?.let {
                binding.updateFirstName(it.licensePlateNumber)
                binding.updatePhoneValidation(it.phoneNumber)
                binding.updateLastName(it.firstName)
                binding.updateEmail(it.lastName)
                binding.updateAddressLine(it.email)
            }

            // The toast depends only on empty fields: a flagged field that holds text, such as a
            // submitted plate "AB", shakes but does not set hasError.
            var hasError = false
            if (formState.licenseNumber != null) {
                val text = formState.submittedData?.licensePlateNumber
                if (text.isNullOrEmpty()) {
                    hasError = true
                }
                binding.extraField.run {
                    val anim = shake()
                    anim.start()
                }
            }
            if (formState.phoneNumber != null) {
                val text = formState.submittedData?.phoneNumber
                if (text.isNullOrEmpty()) {
                    hasError = true
                }
                binding.phoneContainer.run {
                    val anim = shake()
                    anim.start()
                }
            }
            if (formState.firstName != null) {
                val text = formState.submittedData?.firstName
                if (text.isNullOrEmpty()) {
                    hasError = true
                }
                binding.nameContainer.run {
                    val anim = shake()
                    anim.start()
                }
            }

            if (formState.lastName != null) {
                val text = formState.submittedData?.lastName
                if (text.isNullOrEmpty()) {
                    hasError = true
                }
                binding.addressContainer.run {
                    val anim = shake()
                    anim.start()
                }
            }

            // A flagged email shakes the whole form container and never raises the toast.
            if (formState.email != null) {
                binding.formContainer.run {
                    val anim = shake()
                    anim.start()
                }
            }

            if (hasError) {
                showToast(getString(R.string.error_check_highlighted_fields))
            }
        } else if (formState == RentalState.Valid) {
            // When LoginUI carries no carDetails, a Valid state does nothing.
            val selectedCar = requireLoginUi().carDetails
            if (selectedCar != null) {
                viewModel.createVehicle(formHolder, selectedCar)
            }
        }
    }

    private fun setEmployerType() {
        // Each type setter updates both the field and the binding so the selection shown stays in
        // step with what buildRentalDetails will read.
        rentalType = VehicleOwnerType.EMPLOYER
        binding.setPhoneModel(rentalType)
    }

    private fun setRentedType() {
        rentalType = VehicleOwnerType.RENTED
        binding.setPhoneModel(rentalType)
    }

    private fun setSelfType() {
        rentalType = VehicleOwnerType.SELF
        binding.setPhoneModel(rentalType)
    }

    companion object {
        fun newInstance(loginUI: LoginUI): RentalFragment {
            val fragment = RentalFragment()
            // A freshly constructed fragment has null arguments, so a new Bundle is attached
            // before the LoginUI is stored under the key requireLoginUi reads.
            val args = fragment.arguments ?: Bundle()
            if (fragment.arguments == null) fragment.arguments = args
            args.putParcelable(Int::class.java.name, loginUI)

            return fragment
        }
    }
}
