/*
 * Static setters that each store one dependency into a field of a WalletBalanceFragment,
 * overwriting what it held: injectDataStream fills transactionRouter, injectBuyDataManager fills
 * buyDataManager and injectResourceHelper fills legacyBridgeManager. No argument is checked, so a
 * null is stored as given.
 */
package app.buydata.di;

import com.gartara.buydata_api.BuyDataManager;

import purchase.PurchaseModule;

import dagger.MembersInjector;

import wallet5.InteractorProvider;

public final class BuyDataMembersInjector implements MembersInjector<WalletBalanceFragment> {
    public static void injectDataStream(WalletBalanceFragment instance, PurchaseModule transactionRouter) {
        instance.transactionRouter = transactionRouter;
    }

    public static void injectBuyDataManager(WalletBalanceFragment instance, BuyDataManager buyDataManager) {
        instance.buyDataManager = buyDataManager;
    }

    public static void injectResourceHelper(WalletBalanceFragment instance, InteractorProvider legacyBridgeManager) {
        instance.legacyBridgeManager = legacyBridgeManager;
    }

    @Override
    public void injectMembers(WalletBalanceFragment instance) {
    }
}
