// Stand-in for the backend: the inbox endpoints: the count of the user's unread messages.
package backend

import okhttp3.mockwebserver.MockResponse

internal class InboxRoutes(private val server: BackendServer) {
    private val state = server.state

    fun register(router: Router) {
        router.get("inbox/count-unread", ::countUnread)
    }

    private fun countUnread(call: Call): MockResponse {
        server.authenticate(call)
        val userId = call.query("user_uuid") ?: return error(400, "INVALID_PARAMS", "user_uuid is required")
        val account = state.account(userId) ?: return error(404, "USER_NOT_FOUND", "No user $userId")
        return ok(mapOf("data" to account.inbox.count { !it.read }))
    }
}
