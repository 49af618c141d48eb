/*
 * Holds a single flag telling whether a top-up is still pending.
 */
package com.gartara.domain.entity.transaction

data class PendingTopUp(
    val isPending: Boolean
)
