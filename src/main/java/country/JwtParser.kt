/*
 * Declares one operation that turns a token string into JwtClaims.
 */
package country

import com.gartara.domain.entity.jwt.JwtClaims

interface JwtParser {
  fun parse(token: String): JwtClaims
}
