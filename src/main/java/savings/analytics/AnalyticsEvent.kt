/*
 * Builds named analytics events, handing each optional key/value pair, in list order, to the base
 * class's addProperty.
 */
package savings.analytics

import analytics2.AnalyticsEventBase

class AnalyticsEvent(name: String) : AnalyticsEventBase(name) {
    companion object Factory {
        fun create(
            name: String,
            properties: List<Pair<String, Any?>> = emptyList()
        ): AnalyticsEvent {
            return AnalyticsEvent(name).apply {
                // An empty list adds nothing, leaving only the name.
                properties.forEach {
                    addProperty(it.first, it.second)
                }
            }
        }
    }
}
