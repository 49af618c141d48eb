/*
 * Callback through which the area picker reports the chosen area.
 */
package bills.areas

import app.bill.MerchantServicesUI

interface AreaSelectionListener {
    fun onAreaSelected(area: MerchantServicesUI)
}
