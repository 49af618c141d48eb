package model

/** The mobile-money networks a number can belong to. */
enum class MobileMoneyProvider(val displayName: String) {
    MTN("MTN")
}
