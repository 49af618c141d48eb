/*
 * Immutable inputs for an agent commission lookup; institution may be null.
 */
package app.provision.data

data class GetAgentCommissionParams(
    val amount: Double,
    val type: String,
    val subtype: String,
    val institution: String?
)
