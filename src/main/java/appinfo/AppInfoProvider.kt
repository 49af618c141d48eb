/*
 * Declares a source that supplies the app's info as a single asynchronous Rx value.
 */
package appinfo

import com.gartara.domain.entity.user.AppInfo
import io.reactivex.Single

interface AppInfoProvider {

  fun getAppInfo() : Single<AppInfo>
}
