/*
 * The reason value that CancellationReasonUI compares against, ignoring case.
 */
package app.cancellation

val otherReason: String = "OTHER"
