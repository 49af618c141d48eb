package auth

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The session check reads the claims of the stored access token: a token that names no subject,
 * account type or grant type is refused.
 */
@RunWith(RobolectricTestRunner::class)
class JwtTokenParserTest {

    private val parser = JwtTokenParser(Gson())

    private fun token(payloadBase64Url: String) = "eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9.$payloadBase64Url.c2lnbmF0dXJl"

    @Test
    fun readsTheClaimsOfADriverToken() {
        // {"sub":"7>>?","account_type":"driver","grant_type":"password","in_debt":false}: its
        // base64url form holds a '_', as JWTs do.
        val claims = parser.parse(token("eyJzdWIiOiI3Pj4_IiwiYWNjb3VudF90eXBlIjoiZHJpdmVyIiwiZ3JhbnRfdHlwZSI6InBhc3N3b3JkIiwiaW5fZGVidCI6ZmFsc2V9"))

        assertEquals("7>>?", claims.sub)
        assertEquals("driver", claims.accountType)
        assertEquals("password", claims.grantType)
        assertEquals(false, claims.inDebt)
        assertTrue(claims.isValid)
    }

    @Test
    fun refusesATokenWithoutSubAccountTypeAndGrantType() {
        // {"in_debt":true}
        val claims = parser.parse(token("eyJpbl9kZWJ0Ijp0cnVlfQ"))

        assertNull(claims.sub)
        assertNull(claims.accountType)
        assertNull(claims.grantType)
        assertFalse(claims.isValid)
    }

    @Test
    fun keepsATokenThatNamesOnlyItsSubject() {
        // {"sub":"42"}
        assertTrue(parser.parse(token("eyJzdWIiOiI0MiJ9")).isValid)
    }
}
