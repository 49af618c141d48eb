// Stand-in for the backend: the inbox endpoints: the count of the user's unread messages, the
// user's messages (newest first, paged by cursor and limit) and marking one read.
package backend

import okhttp3.mockwebserver.MockResponse

internal class InboxRoutes(private val server: BackendServer) {
    private val state = server.state

    fun register(router: Router) {
        router.get("inbox/count-unread", ::countUnread)
        router.get("inbox/active", ::messages)
        router.patch("inbox/update-status-to-read", ::markRead)
    }

    private fun countUnread(call: Call): MockResponse {
        server.authenticate(call)
        val userId = call.query("user_uuid") ?: return error(400, "INVALID_PARAMS", "user_uuid is required")
        val account = state.account(userId) ?: return error(404, "USER_NOT_FOUND", "No user $userId")
        return ok(mapOf("data" to account.inbox.count { !it.read }))
    }

    /** The page (cursor, from 1) of the user's messages in the status asked for (all, read, unread). */
    private fun messages(call: Call): MockResponse {
        val account = user(call)
        val page = call.query("cursor")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val limit = call.query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 25
        val messages = account.inbox.filter {
            when (call.query("status") ?: "all") {
                "read" -> it.read
                "unread" -> !it.read
                else -> true
            }
        }.sortedByDescending { it.insertedAt }
        val pageCount = maxOf(1, (messages.size + limit - 1) / limit)
        val data = messages.drop((page - 1) * limit).take(limit).map {
            linkedMapOf(
                "id" to it.id, "title" to it.title, "text" to it.body, "icon_url" to "",
                "is_read" to if (it.read) "read" else "unread", "inserted_at" to isoTime(it.insertedAt),
            )
        }
        return ok(mapOf("result" to mapOf("data" to data, "meta" to mapOf("page" to page, "pageCount" to pageCount, "itemCount" to messages.size))))
    }

    private fun markRead(call: Call): MockResponse {
        val account = user(call)
        val messageId = call.query("message_uuid") ?: return error(400, "INVALID_PARAMS", "message_uuid is required")
        val message = account.inbox.firstOrNull { it.id == messageId }
            ?: return error(404, "MESSAGE_NOT_FOUND", "No message $messageId")
        message.read = true
        return ok(mapOf("data" to mapOf("id" to message.id, "is_read" to "read")))
    }

    /** The user named by user_uuid, who must be the signed-in one. */
    private fun user(call: Call): Account {
        val account = server.authenticate(call)
        val userId = call.query("user_uuid") ?: throw HttpError(error(400, "INVALID_PARAMS", "user_uuid is required"))
        if (userId != account.id) throw HttpError(error(403, "FORBIDDEN", "Not the signed-in user"))
        return account
    }
}
