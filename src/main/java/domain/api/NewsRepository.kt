package domain.api

import com.gartara.domain.entity.home.News
import io.reactivex.Single

interface NewsRepository {
    /**
     * The lookup takes both the city id and the city name.
     */
    fun getNews(cityId: Int, cityName: String): Single<List<News>>
}
