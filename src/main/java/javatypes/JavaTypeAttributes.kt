/*
 * Immutable settings for how a type is being used; withFlexibility, withDefaultType and
 * addVisitedTypeParameter each return a copy with one field changed, leaving the receiver as it
 * was.
 */
package javatypes

import types.ResolvedType
import descriptors.TypeParameter
import usage.TypeUseKind

internal data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUseKind,
    val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameter>? = null,
    val defaultType: ResolvedType? = null
) {
    fun withFlexibility(flexibility: TypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    fun withDefaultType(defaultType: ResolvedType?): JavaTypeAttributes {
        return copy(defaultType = defaultType)
    }

    fun addVisitedTypeParameter(typeParameter: TypeParameter): JavaTypeAttributes {
        // Null means none visited: the first call makes a one-element set, and re-adding a member
        // changes nothing.
        val newVisitedTypeParameters = if (visitedTypeParameters == null) setOf(typeParameter) else visitedTypeParameters + typeParameter
        return copy(visitedTypeParameters = newVisitedTypeParameters)
    }
}
