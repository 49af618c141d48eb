package auth

import android.util.Base64
import com.google.gson.Gson
import com.gartara.data.entity.jwt.JwtClaimsResponse
import com.gartara.domain.entity.jwt.JwtClaims
import country.JwtParser

class JwtTokenParser(private val gson: Gson) : JwtParser {

    override fun parse(token: String): JwtClaims {
        // The payload is the second dot-separated segment, in base64url; a token without any '.'
        // throws IndexOutOfBoundsException.
        val jwtPayload = token.split('.')[1].decodeBase64()
        val claimsResponse = gson.fromJson(jwtPayload, JwtClaimsResponse::class.java)
        return claimsResponse.toDomainObject()
    }

    private fun String.decodeBase64(): String {
        return String(Base64.decode(this, Base64.URL_SAFE), Charsets.UTF_8)
    }
}
