/*
 * Word option for a rating breakdown; toRatingWord copies its primary key, word id and text, in
 * that order, into a domain RatingWord.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.ratingseriver.RatingWord
import com.google.gson.annotations.SerializedName

class WordEntity(
  @SerializedName("id_pk") private val idPk: Int,
  @SerializedName("word_id") private val wordId: String,
  @SerializedName("word") private val word: String
) {
  fun toRatingWord(): RatingWord {
    return RatingWord(
      idPk,
      wordId,
      word
    )
  }
}
