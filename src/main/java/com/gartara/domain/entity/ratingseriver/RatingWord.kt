/*
 * Holds one rating word with its idPk and wordId.
 */
package com.gartara.domain.entity.ratingseriver

data class RatingWord(val idPk: Int, val wordId: String, val word: String)
