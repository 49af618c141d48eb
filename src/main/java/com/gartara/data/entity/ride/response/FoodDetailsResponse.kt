package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.FoodDetails
import com.google.gson.annotations.SerializedName

/**
 * Json to domain object response mapper
 */
internal class FoodDetailsResponse : ResponseObject<FoodDetails> {

    @SerializedName("merchant")
    private lateinit var merchantInfo: MerchantInfoResponse

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("order_id")
    private var foodOrderId: String? = null

    @SerializedName("delivery_note")
    private var deliveryNote: String? = null

    @SerializedName("cash_to_pay")
    private var cashToPay: Double = 0.00

    @SerializedName("currency")
    private var currency: String? = null

    @SerializedName("order_number")
    private var orderNumber: String? = null

    override fun toDomainObject(): FoodDetails {
        // The merchant is mapped first, so a missing merchant fails before any other value is
        // read.
        return FoodDetails(
                merchantInfo.toDomainObject(),
                FoodDetails.DeliveryInfo(id, foodOrderId, deliveryNote),
                cashToPay,
                currency,
                orderNumber
        )
    }

    class MerchantInfoResponse : ResponseObject<FoodDetails.MerchantInfo> {

        @SerializedName("id")
        private var id: String? = null

        @SerializedName("name")
        private var name: String? = null

        override fun toDomainObject(): FoodDetails.MerchantInfo {
            return FoodDetails.MerchantInfo(id, name)
        }
    }
}
