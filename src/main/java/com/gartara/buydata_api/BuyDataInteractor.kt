package com.gartara.buydata_api

interface BuyDataInteractor {
    /**
     * Deletes what the module keeps for the signed-in user.
     */
    suspend fun nuke()
}
