/*
 * Opens the buy-data screens for BuyDataUIInteractor callers: launch starts the entry activity
 * from the given activity, and showDetails starts the details activity for one transaction id.
 */
package com.gartara.buydata.api

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.gartara.buydata.presentation.details.BillDetailsActivity
import com.gartara.buydata.presentation.entry.BuyDataActivity
import com.gartara.buydata_api.BuyDataUIInteractor

internal class UIInteractorImpl : BuyDataUIInteractor {

    override fun launch(activity: AppCompatActivity) {
        activity.startActivity(BuyDataActivity.intent(activity))
    }

    override fun showDetails(context: Context, transactionId: String) {
        context.startActivity(BillDetailsActivity.intent(context, transactionId))
    }
}
