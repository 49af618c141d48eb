/*
 * Holds the PINs for a PIN change; the two-argument constructor leaves the current PIN empty.
 */
package app.domain

class PinChangeParams(val currentPin: String, val newPin: String, private val confirmPin: String) {
  constructor(newPin: String, confirmPin: String) : this("", newPin, confirmPin)

  fun isCurrentPinEmpty(): Boolean = currentPin.isEmpty()
}
