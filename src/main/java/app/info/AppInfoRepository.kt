/*
 * Exposes app info to AppInfoProvider consumers by passing each request straight to the remote
 * data source's getAppInfo.
 */
package app.info

import appinfo.AppInfoProvider
import com.gartara.domain.entity.user.AppInfo
import io.reactivex.Single
import app.provision.info.AppInfoRepository as AppInfoRemoteDataSource

class AppInfoRepository(private val remoteDataSource: AppInfoRemoteDataSource) : AppInfoProvider {
    override fun getAppInfo(): Single<AppInfo> = remoteDataSource.getAppInfo()
}
