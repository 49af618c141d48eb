/*
 * Unwraps the order history under the JSON key data by handing the conversion to OrderResponse.
 */
package com.gartara.data.entity.order.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.Order
import java.text.ParseException

class OrderDataResponse(
    @SerializedName("data")
    private val data: OrderResponse
) : ResponseObject<Order.OrderHistory> {
    /**
     * The annotation shows ParseException to Java callers. Nothing from the delegated conversion
     * is caught here.
     */
    @Throws(ParseException::class)
    override fun toDomainObject(): Order.OrderHistory {
        return data.toDomainObject()
    }
}
