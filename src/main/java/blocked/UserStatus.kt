/*
 * Account states that the blocked screen turns into a message.
 */
package blocked

enum class UserStatus { SUSPENDED, DEACTIVATED, UNKNOWN }
