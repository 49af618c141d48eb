/*
 * Builds the SplashInit domain object from the splash payload, which bundles the configuration,
 * optional transaction points, an unread communication count and an optional version check. The
 * configuration response is read three times: for its own domain object, for the country/city pair
 * and for the user features flag.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.transaction.TransactionPointsResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.SplashInit
import com.gartara.domain.entity.configuration.UserFeaturesFlag
import com.gartara.domain.entity.transaction.TransactionPoints

class SplashInitResponse(
    @SerializedName("config")
    private val configuration: ConfigurationResponse,
    @SerializedName("transaction_points")
    private val transactionPoints: TransactionPointsResponse?,
    @SerializedName("unread_communication_count")
    private val unreadCommunicationCount: Int,
    @SerializedName("version_check")
    private val version: CheckVersionResponse?
) : ResponseObject<SplashInit> {
    /**
     * The wallet list is always empty here. Each absent optional section is replaced with a
     * default, so a partial payload still yields a complete SplashInit.
     */
    override fun toDomainObject(): SplashInit {
        // With no version section, a CheckVersionResponse built from two nulls is converted
        // instead, so that class's own defaulting decides the result. A null userFeaturesFlag
        // section becomes UserFeaturesFlag.createEnabled().
        return SplashInit(
            configuration = configuration.toDomainObject(),
            walletList = emptyList(),
            transactionPoints = transactionPoints?.toDomainObject()
                ?: TransactionPoints.empty(),
            version = version?.toDomainObject() ?: (CheckVersionResponse(null, null)).toDomainObject(),
            countryCity = configuration.toCountryCity(),
            unreadCommunicationCount = unreadCommunicationCount,
            userFeaturesFlag = configuration.userFeaturesFlag?.toDomainObject() ?: UserFeaturesFlag.createEnabled()
        )
    }
}
