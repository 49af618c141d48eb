/*
 * Form validation outcome: Invalid carries submitted data, and an empty string marks each failing
 * field.
 */
package app.rental

sealed class RentalState {
  object Valid : RentalState()
  data class Invalid(
    val submittedData: CarDetailsFormDataHolder? = null,
    val licenseNumber: String? = null,
    val phoneNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null
  ) : RentalState()
}
