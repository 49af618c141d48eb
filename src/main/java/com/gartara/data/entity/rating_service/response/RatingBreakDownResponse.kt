/*
 * Converts the "data" list of rating breakdowns into domain RatingBreakDown objects, copying each
 * field one to one and mapping every nested WordEntity through toRatingWord; an empty list gives
 * an empty result.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ratingseriver.RatingBreakDown
import com.google.gson.annotations.SerializedName

class RatingBreakDownResponse(
  @SerializedName("data") private val data: List<RatingBreakDownData>
) : ResponseObject<List<RatingBreakDown>> {
  override fun toDomainObject(): List<RatingBreakDown> {
    return data.map {
      RatingBreakDown(
        idPk = it.idPk,
        ratingIndex = it.ratingIndex,
        id = it.id,
        rideType = it.rideType,
        vehicleType = it.vehicleType,
        comment = it.comment,
        words = it.words.map { wordEntity -> wordEntity.toRatingWord() }
      )
    }
  }
}
