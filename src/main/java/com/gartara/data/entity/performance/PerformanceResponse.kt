/*
 * Maps one performance record from JSON into a domain Performance: orders received and completed,
 * the completion rate and the points for a date.
 */
package com.gartara.data.entity.performance

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.performance.Performance
import java.util.Date

class PerformanceResponse : ResponseObject<Performance> {

    @SerializedName("completion_rate")
    private val completionRate: Double = 0.toDouble()

    @SerializedName("date")
    private val date: Date? = null

    @SerializedName("orders_completed")
    private val ordersCompleted: Int = 0

    @SerializedName("orders_received")
    private val ordersReceived: Int = 0

    @SerializedName("points")
    private val points: Int = 0

    override fun toDomainObject(): Performance {
        // completionRate is passed on as sent and is not recomputed from the order counts. The
        // date stays null when absent, unlike the date in the earnings mapping.
        return Performance(date, ordersReceived, ordersCompleted,
                completionRate, points)
    }

}
