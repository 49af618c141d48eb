/*
 * Account roles, each with the code string that identifies it.
 */
package ui

enum class UserRole(val code: String) {
  PASSENGER(code = "individual.customer"),
  DRIVER(code = "individual.driver"),
}
