// Stand-in for the backend: the access tokens it issues. An access token is a JWT signed with
// HS256 under a key that only this server holds; its payload carries sub (the account id),
// account_type, grant_type, in_debt, sid (the session), iat and exp.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class Tokens {
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    var lifetimeSeconds: Long = 3600

    fun issue(account: Account, session: Session, grantType: String): String {
        val now = System.currentTimeMillis() / 1000
        val header = mapOf("alg" to "HS256", "typ" to "JWT")
        val payload = mapOf(
            "sub" to account.id,
            "account_type" to account.type,
            "grant_type" to grantType,
            "in_debt" to account.inDebt,
            "sid" to session.id,
            "iat" to now,
            "exp" to now + lifetimeSeconds,
        )
        val signed = encode(json.toJson(header)) + "." + encode(json.toJson(payload))
        return signed + "." + encoder.encodeToString(sign(signed))
    }

    /** The payload of a token that this server signed and that has not expired, else null. */
    fun verify(token: String): JsonObject? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        val signature = try {
            decoder.decode(parts[2])
        } catch (e: IllegalArgumentException) {
            return null
        }
        if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) return null
        val payload = try {
            JsonParser.parseString(String(decoder.decode(parts[1]), Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            return null
        }
        val exp = payload.get("exp")?.asLong ?: return null
        return payload.takeIf { exp > System.currentTimeMillis() / 1000 }
    }

    private fun encode(text: String): String = encoder.encodeToString(text.toByteArray(Charsets.UTF_8))

    private fun sign(data: String): ByteArray = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key, "HmacSHA256"))
        doFinal(data.toByteArray(Charsets.US_ASCII))
    }
}
