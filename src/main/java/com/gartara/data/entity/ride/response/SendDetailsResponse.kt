/*
 * Maps a send payload into a SendDetails. The sender and recipient go through ContactResponse, and
 * the pickup and delivery instructions through InstructionResponse.
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.SendDetails
import com.google.gson.annotations.SerializedName

internal class SendDetailsResponse : ResponseObject<SendDetails> {

    /**
     * Sender and recipient share one mapper, so both keep any null name, phone or photo.
     */
    @SerializedName("sender")
    private lateinit var sender: ContactResponse

    @SerializedName("recipient")
    private lateinit var recipient: ContactResponse

    @SerializedName("instruction")
    private lateinit var instruction: InstructionResponse

    @SerializedName("package_details")
    private var packageDetails: String? = null

    /**
     * sender, recipient and instruction must all be set, or reading them throws
     * UninitializedPropertyAccessException. A null packageDetails becomes an empty text.
     */
    override fun toDomainObject(): SendDetails {
        return SendDetails(
                sender.toDomainObject(),
                recipient.toDomainObject(),
                instruction.toDomainObject(),
                packageDetails ?: ""
        )
    }

    /**
     * Either instruction may be null; the mapper does not substitute a value for it.
     */
    class InstructionResponse : ResponseObject<SendDetails.Instruction> {

        @SerializedName("pickup")
        private var pickUp: String? = null

        @SerializedName("delivery")
        private var delivery: String? = null

        override fun toDomainObject(): SendDetails.Instruction {
            return SendDetails.Instruction(pickUp, delivery)
        }
    }
}
