package booking

import savings.SavingStatus

/**
 * The daily-savings notice carried by a push payload and the state relay; the home screen shows it
 * as the savings dialog.
 */
class BookingState(
    val title: String = "",
    val threshold: Long = 0,
    val currency: String = "",
    val message: String = "",
    val status: SavingStatus? = null
)
