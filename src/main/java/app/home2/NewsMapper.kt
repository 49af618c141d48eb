/*
 * Copies a News entity's five text fields, unchanged, into a NewsItem.
 */
package app.home2

import com.gartara.domain.entity.home.News

class NewsMapper {
    fun toNewsItem(obj: News): NewsItem =
        NewsItem(obj.title, obj.summary, obj.summaryImage, obj.description, obj.descriptionImage)
}
