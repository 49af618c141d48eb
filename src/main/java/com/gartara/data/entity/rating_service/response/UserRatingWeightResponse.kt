/*
 * Reads a user's rating weight from "data" as a Float.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.base.ResponseObject
import java.util.Locale
import com.google.gson.annotations.SerializedName

class UserRatingWeightResponse(
  @SerializedName("data") private val data: Float
) : ResponseObject<Float> {
  // Rounds the weight to one decimal place
  override fun toDomainObject(): Float {
    // Locale.ROOT keeps '.' as the decimal separator so toFloat can parse the text back; for
    // example 4.76 becomes "4.8", then 4.8f.
    return String.format(Locale.ROOT, "%.1f", data).toFloat()
  }
}
