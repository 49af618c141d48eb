package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.ratingseriver.RatingWord
import com.google.gson.annotations.SerializedName as c_2

class WordEntity(
  @c_2("id_pk") private val idPk: Int,
  @c_2("word_id") private val wordId: String,
  @c_2("word") private val word: String
) {
  /**
   * Arguments are passed by position: idPk, wordId, then word.
   */
  fun toRatingWord(): RatingWord {
    return RatingWord(
      idPk,
      wordId,
      word
    )
  }
}
