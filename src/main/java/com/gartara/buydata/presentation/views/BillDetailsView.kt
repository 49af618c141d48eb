package com.gartara.buydata.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gartara.buydata.databinding.ViewBillDetailsBinding

/**
 * The bill details card: the view_bill_details layout, bound through ViewBillDetailsBinding.
 */
class BillDetailsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewBillDetailsBinding =
        ViewBillDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The values that the bill details layout shows.
     */
    data class BillDetails(
        val billerName: String?,
        val billerLogoUrl: String?,
        val recipientName: String?,
        val recipientReference: String?,
        val bundleName: String?,
        val bundleDescription: String?,
        val netPrice: Double,
        val tax: Double,
        val grossAmount: Double,
        val currency: String?,
        val transactionId: String?,
        val paymentDateDisplay: String?,
        val isReceipt: Boolean,
        val showTotalAmount: Boolean,
        val hasBundleDescription: Boolean,
        val hasRecipientName: Boolean
    )
}
