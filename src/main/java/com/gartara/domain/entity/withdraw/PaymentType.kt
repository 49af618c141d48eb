/*
 * Enumerates payment types, with AGENT as its only value.
 */
package com.gartara.domain.entity.withdraw

enum class PaymentType {AGENT}
