/*
 * Fetches app info from the info API and passes the resulting Single through the base data
 * source's modifySingle step.
 */
package app.provision.info

import com.gartara.data.repository.info.data.InfoApi
import com.gartara.domain.entity.user.AppInfo
import realtime.BaseRemoteDataSource
import io.reactivex.Single

class AppInfoRepository(private val infoApi: InfoApi) : BaseRemoteDataSource() {

    fun getAppInfo(): Single<AppInfo> {
        return infoApi.getAppInfo().modifySingle()
    }
}
