/*
 * Mutable holder that pairs an optional domain object with a request duration, starting at null
 * and 0. Equality, hashing and the text form are written by hand over both fields, so two holders
 * are equal only when both values match.
 */
package com.gartara.domain.entity.base

class DomainObjectWithDuration<DO> {
    var domainObject: DO? = null
    var requestDuration: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainObjectWithDuration<*>) return false

        if (domainObject != other.domainObject) return false
        if (requestDuration != other.requestDuration) return false

        return true
    }

    override fun hashCode(): Int {
        // A null object hashes as 0 before the duration is folded in with 31.
        var result = domainObject?.hashCode() ?: 0
        result = 31 * result + requestDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "DomainObjectWithDuration(domainObject=$domainObject, requestDuration=$requestDuration)"
    }

}
