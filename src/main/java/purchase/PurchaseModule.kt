/*
 * A Resettable module that exposes the purchase navigator and the cashback handler as properties.
 */
package purchase

import app.injection2.Resettable

interface PurchaseModule: Resettable {
	val navigator: PurchaseNavigator
	val cashbackHandler: CashbackHandler
}
