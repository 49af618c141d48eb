package booking

/**
 * The booking state carried by a push payload and the state relay. Its content is read by no one,
 * so it is handed on as it is.
 */
class BookingState
