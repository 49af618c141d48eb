package app.merchants

import app.bill.MerchantServicesUI
import bills.MerchantItem
import com.gartara.driver.R

/**
 * Maps merchant data to what the bill screens show: a service of a merchant as the area picker
 * lists it, and the background drawn behind a merchant's logo.
 */
object MerchantMapper {

    fun toServiceUi(service: MerchantItem) = MerchantServicesUI(
        id = service.id,
        displayName = service.name,
        customerId = service.description
    )

    /** Every merchant gets the same plain logo background. */
    fun backgroundFor(merchantCode: String?): Int = R.drawable.bills_logo_background
}
