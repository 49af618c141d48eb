package com.gartara.data.entity.wallet.response

/**
 * The wallet types that the Denarius wallet service sends, matched by upper-cased name.
 */
enum class DenariusWalletType {
    STANDARD,
    BUSINESS
}
