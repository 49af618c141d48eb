/*
 * Fetches news for a city id and a driver string, both placed in the path: city 5 and driver abc
 * request news/get_news/5/abc.
 */
package com.gartara.data.repository.news.data

import com.gartara.data.entity.news.NewsResponseWrapper
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface NewsApi {

    @GET("news/get_news/{city_id}/{driver}")
    fun getNews(
        @Path("city_id") cityId: Int,
        @Path("driver") driver: String
    ): Single<Result<NewsResponseWrapper>>

}
