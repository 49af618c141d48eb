package com.gartara.domain.entity.jwt

/**
 * All claims are nullable; a null inDebt is distinct from an explicit false.
 */
data class JwtClaims(
  val sub: String?,
  val accountType: String?,
  val grantType: String?,
  val inDebt: Boolean?
) {
  /**
   * A token that names no subject, account type or grant type is refused, as CheckLoginUseCase
   * does when it logs such a session out.
   */
  val isValid: Boolean get() = sub != null || accountType != null || grantType != null
}
