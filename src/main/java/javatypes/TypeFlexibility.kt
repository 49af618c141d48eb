/*
 * Flexibility choices for a type; JavaTypeAttributes starts at INFLEXIBLE by default.
 */
package javatypes

internal enum class TypeFlexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND,
}
