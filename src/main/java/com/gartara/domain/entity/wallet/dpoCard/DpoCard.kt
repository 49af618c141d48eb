/*
 * Immutable value holding a card's brand, last4, token and institution.
 */
package com.gartara.domain.entity.wallet.dpoCard

data class DpoCard(val brand: String, val last4: String, val token: String, val institution: String)
