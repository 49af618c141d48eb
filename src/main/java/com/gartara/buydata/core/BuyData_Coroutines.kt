package com.gartara.buydata.core

import kotlinx.coroutines.delay

suspend fun <T> retryBackoff(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 2000, // 2s
    maxDelay: Long = 15_000,    // 15 Seconds
    factor: Double = 2.0,
    breakPredicate: (Throwable) -> Boolean = { false }, // stops retrying when true
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // Only times - 1 calls catch errors. With times of 1 or less, just the final call runs and its
    // errors propagate.
    repeat(times - 1) { // fixed attempts
        try {
            return block()
        } catch (e: Throwable) {
            // stop retrying when the predicate matches
            if (breakPredicate(e)) throw e
        }
        delay(currentDelay)
        // With the defaults the delays are 2000, 4000, 8000, then 15000 ms from then on.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block() // last attempt
}
