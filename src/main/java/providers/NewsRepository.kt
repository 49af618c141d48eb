/*
 * Fulfils the domain news repository by passing the city id and driver straight to GetNewsUseCase
 * and returning its Single.
 */
package providers

import com.gartara.domain.entity.home.News
import io.reactivex.Single
import news.GetNewsUseCase

class NewsRepository(
        private val newsRemoteDataSource: GetNewsUseCase
) : domain.api.NewsRepository {
    override fun getNews(cityId: Int, driver: String): Single<List<News>> {
        return newsRemoteDataSource.execute(cityId, driver)
    }
}
