/*
 * Turns a Failure.Error with the transfer-volume reason into Failure.MaximumWithdrawVolumeExceeded
 * and passes every other failure through unchanged.
 */
package transfer2

import com.gartara.domain.entity.base.Failure

internal object TransferFailureMapper : (Failure) -> Failure {
    override fun invoke(input: Failure): Failure {
        return when {
            input is Failure.Error && input.reason == "MAX_TRANSFER_VOLUME_EXCEEDED" -> {
                Failure.MaximumWithdrawVolumeExceeded
            }

            else -> input
        }
    }
}
