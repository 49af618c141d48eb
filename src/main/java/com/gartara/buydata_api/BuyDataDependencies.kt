package com.gartara.buydata_api

import com.gartara.buydata_api.domain.BuyDataConfig
import wallet5.InteractorProvider

/**
 * What the host app hands to the buy-data module: the legacy bridge, the purchase channel and the
 * module's configuration.
 */
interface BuyDataDependencies {
    fun provideLegacyBridge(): InteractorProvider

    fun provideCommunicationChannel(): BuyDataAppCommunicationChannel

    fun provideConfig(): BuyDataConfig
}
