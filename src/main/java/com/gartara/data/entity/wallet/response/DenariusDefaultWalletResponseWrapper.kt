/*
 * Gson target that unwraps a single wallet from the "data" key, left null when absent.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

class DenariusDefaultWalletResponseWrapper {
    @SerializedName("data")
    val data: DenariusWalletResponse? = null
}
