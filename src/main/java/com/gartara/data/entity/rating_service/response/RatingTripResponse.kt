/*
 * Holds a rating trip count read from the JSON key "data", taken from the field name.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.base.ResponseObject

data class RatingTripResponse(
  private val data: Int?
) : ResponseObject<Int> {

  /**
   * A null or absent value becomes 0.
   */
  override fun toDomainObject(): Int {
    return data ?: 0
  }
}
