/*
 * Enumerates the two transport kinds, WS and HTTP.
 */
package transport

enum class TransportType {
    WS, HTTP
}
