/*
 * Pairs a domain object with an integer code, compared as a data class.
 */
package com.gartara.domain.entity.base

data class DomainObjectWithCode<DO>(val domainObject: DO, val code: Int)
