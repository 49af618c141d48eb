/*
 * Republishes the app's noWallets string resource id as a constant in this package.
 */
package wallet.resources;

/**
 * Android resource identifiers.
 */
public final class WalletStrings {
    public static final int noWallets = com.gartara.driver.R.string.noWallets;
}
