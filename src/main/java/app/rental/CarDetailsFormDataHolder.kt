/*
 * Immutable snapshot of the car details form input; only the email may be null.
 */
package app.rental

data class CarDetailsFormDataHolder(
    val ownershipType: VehicleOwnerType,
    val licensePlateNumber: String,
    val phoneNumber: String,
    val firstName: String,
    val lastName: String,
    val email: String?
)
