/*
 * Holds one news item that Gson reads from JSON keys such as summary_image, and maps it to the
 * domain News.
 */
package com.gartara.data.entity.news

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.home.News

class NewsResponse(
    @SerializedName("description")
    private val description: String?,
    @SerializedName("description_image")
    private val descriptionImage: String?,
    @SerializedName("summary")
    private val summary: String?,
    @SerializedName("summary_image")
    private val summaryImage: String?,
    @SerializedName("title")
    private val title: String?
) {
    /**
     * The arguments go in the order title, summary, summaryImage, description, descriptionImage,
     * and null fields are passed on unchanged.
     */
    fun toNews(): News = News(title, summary, summaryImage, description, descriptionImage)
}
