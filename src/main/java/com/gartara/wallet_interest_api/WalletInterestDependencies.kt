/*
 * Lets whoever builds this feature supply an InteractorProvider bridge.
 */
package com.gartara.wallet_interest_api

import wallet5.InteractorProvider

interface WalletInterestDependencies {
    fun provideLegacyBridge(): InteractorProvider
}
