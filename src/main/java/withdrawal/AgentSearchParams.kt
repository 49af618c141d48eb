/*
 * Agent search input: a latitude and longitude, a from value, and the name to match.
 */
package withdrawal

class AgentSearchParams(val lat: Double, val lng: Double, val from: Int, val name: String)
