/*
 * Unwraps the single news object under the JSON key data into the domain list form.
 */
package com.gartara.data.entity.news

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.home.News

class NewsResponseWrapper(
    @SerializedName("data")
    private val data: NewsResponse
) : ResponseObject<List<News>> {

    /**
     * Always yields exactly one element.
     */
    override fun toDomainObject(): List<News> = listOf(data.toNews())
}
