/*
 * One suspending call that returns the last used numbers as strings.
 */
package app.data.api

 interface LastUsedNumbersRepository {

  suspend fun getLastUsedNumbers(): List<String>

}
