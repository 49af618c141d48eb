/*
 * Declares a suspending hook that applies a cashback amount given as a Double.
 */
package purchase

interface CashbackHandler {
	suspend fun applyCashback(cashback: Double)
}
