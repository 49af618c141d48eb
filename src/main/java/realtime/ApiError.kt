package realtime

/**
 * Sealed, so the when in toFailure must cover every subclass; each message embeds the reference
 * and the event, separated by a pipe.
 */
sealed class ApiError(message: String) : Throwable(message) {
    // Event not handled by the server (404 equivalent for message based)
    class UnhandledEventError(reference: String, event: String) :
        ApiError("Logic error, event not handled by the server. reference: $reference|event: $event")

    // Internal server error (500 equivalent for message based)
    class InternalServerError(reference: String, event: String) :
        ApiError("Internal server error. reference: $reference|event: $event")

    // Param(s) are not ok (422 equivalent for message based)
    class UnprocessableEntityError(reference: String, event: String) :
        ApiError("Semantic error, UnProcessable entity. reference: $reference|event: $event")

    // Maps to an unauthorized access token failure
    class ForbiddenError(reference: String, event: String) :
        ApiError("Unauthorized, access to the specified resource is forbidden. reference: $reference|event: $event")

    // 404 equivalent for message based
    class NotFoundError(reference: String, event: String) :
        ApiError("Specific resource isn't found. reference: $reference|event: $event")
}
