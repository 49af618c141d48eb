/*
 * Derives a merchant's logo address from its lowercased name; null name throws.
 */
package merchant

val MerchantUI.logoUrl: String
    get() = StringBuilder()
        .append("https://logos.example/images/bill_merchants/")
        .append(name!!.toLowerCase())
        .append(".png")
        .toString()
