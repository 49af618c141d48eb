package nullsafety

import app.navigation.ifBothNonNull

// app.navigation.ifBothNonNull under the name that callers of this package use.

inline fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? = ifBothNonNull(p1, p2, block)
