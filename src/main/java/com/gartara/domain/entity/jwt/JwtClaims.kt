package com.gartara.domain.entity.jwt

/**
 * All claims are nullable; a null inDebt is distinct from an explicit false.
 */
data class JwtClaims(
  val sub: String?,
  val accountType: String?,
  val grantType: String?,
  val inDebt: Boolean?
)
