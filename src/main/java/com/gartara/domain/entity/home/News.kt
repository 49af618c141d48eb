/*
 * Holds one news item: nullable title, summary, description and two image strings.
 */
package com.gartara.domain.entity.home

class News (
  val title: String?,
  val summary: String?,
  val summaryImage: String?,
  val description: String?,
  val descriptionImage: String?
)
