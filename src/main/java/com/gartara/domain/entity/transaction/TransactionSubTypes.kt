/*
 * Maps each subtype constant to a fixed snake_case string through wireName.
 */
package com.gartara.domain.entity.transaction

enum class TransactionSubTypes {
  S2A, S2A_WITHDRAW_TO_AGENT, S2S;

  val wireName: String
    get() = when (this) {
        S2A -> "driver_to_customer"
        S2A_WITHDRAW_TO_AGENT -> "driver_to_agent"
        S2S -> "driver_to_driver"
    }
}
