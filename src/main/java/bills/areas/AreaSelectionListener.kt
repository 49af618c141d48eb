package bills.areas

import app.bill.CustomerRefUI

/**
 * Receives the area picked in AreasDialogFragment, just before the sheet is dismissed.
 */
interface AreaSelectionListener {
    fun onAreaSelected(area: CustomerRefUI)
}
