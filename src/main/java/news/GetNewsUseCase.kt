/*
 * Fetches news for a city and driver from the news API, passing the Single through the inherited
 * modifySingle before returning it.
 */
package news

import com.gartara.data.repository.news.data.NewsApi
import com.gartara.domain.entity.home.News
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class GetNewsUseCase(private val newsApi: NewsApi) : BaseRemoteDataSource() {

    fun execute(cityId: Int, driver: String): Single<List<News>> {
        return modifySingle(newsApi.getNews(cityId, driver))
    }
}
