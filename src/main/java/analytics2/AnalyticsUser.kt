/*
 * Holds a user's identity fields and an attribute map seeded with id and identifier, plus Location
 * when given; subclasses supply userType.
 */
package analytics2

abstract class AnalyticsUser(
    val id: String?,
    val identifier: String?,
    val name: String,
    open val email: String?,
    location: String?,
) {

    private val attributes: MutableMap<String, Any?> = mutableMapOf(
        "id" to id,
        "identifier" to identifier,
    )

    /**
     * Runs after the attributes map is initialised, since property initialisers and init blocks
     * run in declaration order.
     */
    init {
        if (location != null) {
            putAttribute("Location", location)
        }
    }

    fun putAttribute(propertyName: String, propertyValue: Any?) {
        attributes[propertyName] = propertyValue
    }

    fun getAttributes(): Map<String, Any?> = attributes

    abstract val userType: String

}
