/*
 * Builds an event from a name and name/value pairs, added in list order, so a later repeated name
 * wins.
 */
package analytics2

/**
 * Data-class equality and hashing use only the name, not the added properties.
 */
data class AnalyticsEventFactory(
    override val name: String,
) : AnalyticsEventBase(name) {

    companion object {
        fun create(name: String, properties: List<Pair<String, Any?>> = emptyList()) = AnalyticsEventFactory(name).apply {
            properties.forEach {
                this.addProperty(it.first, it.second)
            }
        }
    }
}
