/*
 * Closed set of list rows: a merchant item or one shared header.
 */
package merchant

sealed class ListEntry {
    data class Item(val merchantUI: MerchantUI) : ListEntry()
    object Header2 : ListEntry()
}
