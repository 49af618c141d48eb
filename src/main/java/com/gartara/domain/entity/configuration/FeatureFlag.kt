/*
 * A named boolean flag with a description, using value equality over all three fields.
 */
package com.gartara.domain.entity.configuration

class FeatureFlag(
    val name: String,
    val value: Boolean,
    val description: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureFlag) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Runs a 31-multiplier hash chain over name, value (1 or 0) and description, consistent
        // with equals so equal flags hash alike.
        var result = name.hashCode()
        result = 31 * result + (if (value) 1 else 0)
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureFlag(name=$name, value=$value, description=$description)"
    }
}
