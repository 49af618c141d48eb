/*
 * Lists the three kinds of user: passenger, driver and agent.
 */
package app.model

enum class UserType {
    PASSENGER,
    DRIVER,
    AGENT
}
