/*
 * Vehicle ownership kinds, choosing form validation and the submitted ownership value.
 */
package app.rental

enum class VehicleOwnerType {
  SELF, RENTED, EMPLOYER
}
