package domain.api

import com.gartara.domain.entity.home.News
import io.reactivex.Single

interface NewsRepository {
    /**
     * The lookup takes the city id and the driver role.
     */
    fun getNews(cityId: Int, role: String): Single<List<News>>
}
