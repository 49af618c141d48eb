/*
 * Enumerates the two states of a transfer flow: transfer and PIN setup.
 */
package com.gartara.domain.entity.transfer

enum class TransferFlowState {
    TRANSFER_STATE,
    PIN_SETUP_STATE
}
