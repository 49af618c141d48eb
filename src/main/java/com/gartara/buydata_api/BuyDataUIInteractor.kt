package com.gartara.buydata_api

import androidx.appcompat.app.AppCompatActivity
import android.content.Context

interface BuyDataUIInteractor {
    /**
     * Opens the buy-data flow from the given activity.
     */
    fun launch(activity: AppCompatActivity)

    /**
     * Opens the details of one data purchase.
     */
    fun showDetails(context: Context, transactionId: String)
}
