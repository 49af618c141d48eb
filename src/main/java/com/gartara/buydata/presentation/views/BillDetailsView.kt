package com.gartara.buydata.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.errors.MoneyFormatter
import com.gartara.buydata.databinding.ViewBillDetailsBinding

/**
 * The bill details card: the view_bill_details layout, bound through ViewBillDetailsBinding.
 */
class BillDetailsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewBillDetailsBinding =
        ViewBillDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    private var source: BillDetails? = null

    /**
     * Shows one bill on the card.
     */
    fun initialize(details: BillDetails) {
        source = details
        binding.setSource(details)
        binding.executePendingBindings()
    }

    /**
     * Shows the cashback line for a percentage above zero, with the amount it gives on the net
     * price; null or zero hides it.
     */
    fun updateCashbackPercentage(percentage: Float?) {
        val hasCashback = percentage != null && percentage > 0f
        binding.setHasCashback(hasCashback)
        binding.setCashbackPercentage(percentage?.let { MoneyFormatter.format(it) })
        binding.setCashbackAmount(if (hasCashback) (source?.netPrice ?: 0.0) * percentage!! / 100 else null)
        binding.executePendingBindings()
    }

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
