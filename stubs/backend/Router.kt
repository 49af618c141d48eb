// Stand-in for the backend: the routing of the stand-in server. A route names a method and a path
// pattern ("v1/account", "app-settings/app-time/{city}"); the request's path alone picks the route,
// whatever host the request named, so requests that the app sends to its fixed hosts land on the
// same handlers as those sent to the environment's base URLs.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.logging.Level
import java.util.logging.Logger

internal val log: Logger = Logger.getLogger("backend")

internal val json: Gson = GsonBuilder().disableHtmlEscaping().create()

/** A handler's way out with an error answer. */
internal class HttpError(val response: MockResponse) : RuntimeException()

/** A handler's way of leaving a request that is not of its kind to the next route of that path. */
internal class PassOn : RuntimeException()

/** One request as a handler sees it: method, path parameters, query, headers and JSON body. */
internal class Call(private val request: RecordedRequest, val params: Map<String, String>) {
    val url: HttpUrl = request.requestUrl

    fun query(name: String): String? = url.queryParameter(name)

    fun header(name: String): String? = request.getHeader(name)

    /** The body as a JSON object; an empty body is an empty object, anything else is refused. */
    val body: JsonObject by lazy {
        val text = request.body.clone().readUtf8()
        if (text.isBlank()) JsonObject() else try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            throw HttpError(error(400, "INVALID_BODY", "The body is not a JSON object"))
        }
    }

    /** The object under the given keys of the body, or 422 naming the first missing key. */
    fun obj(vararg keys: String): JsonObject = keys.fold(body) { node, key ->
        node.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw HttpError(fieldError(key, "is required"))
    }

    fun string(node: JsonObject, key: String): String? =
        node.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    fun boolean(node: JsonObject, key: String): Boolean? =
        node.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean

    fun requireString(node: JsonObject, key: String): String =
        string(node, key)?.takeIf { it.isNotBlank() } ?: throw HttpError(fieldError(key, "can't be blank"))
}

internal class Router {
    private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> MockResponse)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: (Call) -> MockResponse) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> MockResponse) = add("POST", pattern, handler)
    fun patch(pattern: String, handler: (Call) -> MockResponse) = add("PATCH", pattern, handler)
    fun put(pattern: String, handler: (Call) -> MockResponse) = add("PUT", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> MockResponse) = add("DELETE", pattern, handler)

    /** A GET route tried ahead of the others: a routes class that adds to another's answer passes other requests on. */
    fun getFirst(pattern: String, handler: (Call) -> MockResponse) {
        routes.add(0, Route("GET", pattern.trim('/').split('/'), handler))
    }

    private fun add(method: String, pattern: String, handler: (Call) -> MockResponse) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun route(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl.pathSegments().filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        for (route in routes) {
            if (route.method != method) continue
            val params = match(route.pattern, segments) ?: continue
            return try {
                route.handler(Call(request, params))
            } catch (e: PassOn) {
                continue
            } catch (e: HttpError) {
                e.response
            } catch (e: Exception) {
                log.log(Level.WARNING, "$method ${request.path} failed", e)
                error(500, "INTERNAL_ERROR", e.toString())
            }
        }
        return error(404, "NOT_FOUND", "No route for $method /${segments.joinToString("/")}")
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        pattern.zip(segments).forEach { (part, segment) ->
            if (part.startsWith("{") && part.endsWith("}")) params[part.substring(1, part.length - 1)] = segment
            else if (part != segment) return null
        }
        return params
    }
}

internal fun reply(code: Int, body: Any?): MockResponse = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(if (body is JsonElement) body.toString() else json.toJson(body))

internal fun ok(body: Any?): MockResponse = reply(200, body)

/** The services' error body: {"code", "message", "reason"}. */
internal fun error(code: Int, reason: String, message: String): MockResponse =
    reply(code, mapOf("code" to code, "message" to message, "reason" to reason))

/** The auth server's error body: {"error": {"message", "reason", "status"}}. */
internal fun authError(code: Int, message: String, reason: String? = null, status: String? = null): MockResponse =
    reply(code, mapOf("error" to mapOf("message" to message, "reason" to reason, "status" to status)))

/** A validation error: {"errors": {field: [message]}}. */
internal fun fieldError(field: String, message: String): MockResponse =
    reply(422, mapOf("errors" to mapOf(field to listOf(message))))

/** A time as the services write it: UTC with microseconds, "2026-01-02T03:04:05.678000Z". */
internal fun isoTime(millis: Long): String =
    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        .format(java.util.Date(millis))
