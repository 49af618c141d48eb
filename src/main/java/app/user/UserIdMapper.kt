/*
 * Returns the given user id unchanged, callable statically from Java.
 */
package app.user

object UserIdMapper {
    @JvmStatic
    fun map(userId: Int): Int = userId
}
