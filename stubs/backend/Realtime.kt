// Stand-in for the backend: its realtime websocket. The app connects to
// <webSocketAtlaxUrl>?token=<access token>&app_vsn=..; the server upgrades the request when the
// token is valid (403 otherwise) and keeps the connection. Frames are Phoenix channel messages
// {"topic", "event", "payload", "ref"}: heartbeats and joins are acknowledged with a phx_reply,
// events that a handler is registered for (on) get that handler's answer, others an
// "unhandled_event" reply. send pushes an event to the rooms an account has joined.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

internal class Realtime(private val lock: Any) {

    /** A handler answers an event's payload with the reply's response, or throws HttpError. */
    private val handlers = mutableMapOf<String, (Connection, JsonObject) -> Any?>()
    private val connections = mutableListOf<Connection>()

    fun on(event: String, handler: (Connection, JsonObject) -> Any?) {
        handlers[event] = handler
    }

    fun upgrade(accountId: String): MockResponse = MockResponse().withWebSocketUpgrade(Connection(accountId))

    /** Sends the event on every room that the account's connections have joined. */
    fun send(accountId: String, event: String, payload: Any?) = synchronized(lock) {
        connections.filter { it.accountId == accountId }.forEach { connection ->
            connection.topics.forEach { connection.push(it, event, payload, null) }
        }
    }

    /** The handler registered for the event: a routes class that adds to an event passes it on to this one. */
    fun handler(event: String): ((Connection, JsonObject) -> Any?)? = handlers[event]

    /** Sends the event on one room, to the account's connections that have joined it. */
    fun sendTo(accountId: String, topic: String, event: String, payload: Any?) = synchronized(lock) {
        connections.filter { it.accountId == accountId && topic in it.topics }.forEach { it.push(topic, event, payload, null) }
    }

    /** Whether one of the account's connections has joined the room. */
    fun joined(accountId: String, topic: String): Boolean = synchronized(lock) {
        connections.any { it.accountId == accountId && topic in it.topics }
    }

    fun closeAll() = synchronized(lock) {
        connections.toList().forEach { it.socket?.close(1001, "server shutdown") }
        connections.clear()
    }

    inner class Connection(val accountId: String) : WebSocketListener() {
        var socket: WebSocket? = null
        val topics = mutableSetOf<String>()

        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(lock) {
            socket = webSocket
            connections += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(lock) {
            val message = try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                log.warning("Realtime: not a message: $text")
                return@synchronized
            }
            val topic = message.get("topic")?.takeIf { it.isJsonPrimitive }?.asString
            val event = message.get("event")?.asString.orEmpty()
            val ref = message.get("ref")?.takeIf { it.isJsonPrimitive }?.asString
            val payload = message.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            when (event) {
                "heartbeat" -> reply(topic, ref, "ok", JsonObject())
                "phx_join" -> {
                    topic?.let { topics += it }
                    reply(topic, ref, "ok", JsonObject())
                }
                "phx_leave" -> {
                    topics.remove(topic)
                    reply(topic, ref, "ok", JsonObject())
                }
                else -> {
                    val handler = handlers[event]
                    if (handler == null) reply(topic, ref, "unhandled_event", JsonObject())
                    else try {
                        reply(topic, ref, "ok", handler(this, payload))
                    } catch (e: HttpError) {
                        reply(topic, ref, statusOf(e.response), JsonObject())
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            closed()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed()

        private fun closed() = synchronized(lock) {
            connections.remove(this)
            socket = null
        }

        fun push(topic: String?, event: String, payload: Any?, ref: String?) {
            val frame = mapOf("topic" to topic, "event" to event, "payload" to payload, "ref" to ref)
            socket?.send(json.toJson(frame))
        }

        private fun reply(topic: String?, ref: String?, status: String, response: Any?) {
            val body = JsonObject()
            body.addProperty("status", status)
            body.add("response", response as? JsonElement ?: json.toJsonTree(response ?: JsonObject()))
            push(topic, "phx_reply", body, ref)
        }

        private fun statusOf(response: MockResponse): String = when (response.status.split(' ').getOrNull(1)) {
            "403" -> "forbidden"
            "404" -> "not_found"
            "422" -> "unprocessable_entity"
            else -> "error"
        }
    }
}
