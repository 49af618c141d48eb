package com.gartara.data.entity.performance

import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.performance.Performance
import java.util.Date
import com.google.gson.annotations.SerializedName

data class PerformanceResponseWrapper(
  @SerializedName("data") private val date: List<PerformanceResponse>,
  @SerializedName("meta") private val meta: PaginationMetaResponse,
) : ResponseObject<PaginationObject<Performance>> {

  override fun toDomainObject() = PaginationObject(
    list = date.map { it.toDomainObject() },
    meta = meta.toDomainObject()
  )

  /**
   * One day's performance figures as Gson reads them from the "data" array, where points may be
   * absent or null.
   */
  class PerformanceResponse(
    @SerializedName("date") private val date: Date,
    @SerializedName("orders_received") private val ordersReceived: Int,
    @SerializedName("orders_completed") private val ordersCompleted: Int,
    @SerializedName("completion_rate") private val completionRate: Double,
    @SerializedName("points") private val points: Int?,
  ) : ResponseObject<Performance> {

    // A missing points value becomes 0, so Performance always gets a non-null count.
    override fun toDomainObject() = Performance(
      date = date,
      ordersReceived = ordersReceived,
      ordersCompleted = ordersCompleted,
      completionRate = completionRate,
      points = points ?: 0
    )

  }

}
