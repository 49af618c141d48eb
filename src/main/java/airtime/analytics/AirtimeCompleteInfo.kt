package airtime.analytics

/**
 * [AirtimeInfo] is the super class of [AirtimeCompleteInfo]
 *
 * Objects of [AirtimeInfo] type have all nullable properties
 */

class AirtimeCompleteInfo(airtimeNumber: String?, balance: Double?, amount : Double?): AirtimeInfo(airtimeNumber, balance) {
    /**
     * These hold the same values passed to the superclass, and any of the three may be null.
     */
    override val airtimeNumber: String? = airtimeNumber
    override val balance: Double? = balance
    val amount: Double? = amount
}
