package com.gartara.data.entity.wallet.response

/**
 * The wallet statuses that the Denarius wallet service sends, matched by upper-cased name.
 */
enum class DenariusWalletStatus {
    ACTIVE,
    DISABLED
}
