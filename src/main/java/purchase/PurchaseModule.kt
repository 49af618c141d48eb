package purchase

import injection.InjectionModule

/**
 * An injection module that exposes the purchase navigator and the cashback handler.
 */
interface PurchaseModule: InjectionModule {
	val navigator: PurchaseNavigator
	val cashbackHandler: CashbackHandler
}
