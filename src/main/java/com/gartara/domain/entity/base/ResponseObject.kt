/*
 * Contract for responses convertible to a domain object; conversion may throw unknown-service or
 * parse exceptions.
 */
package com.gartara.domain.entity.base

import java.net.UnknownServiceException
import java.text.ParseException
import kotlin.jvm.Throws

interface ResponseObject<DomainObject> {

    @Throws(UnknownServiceException::class, ParseException::class)
    fun toDomainObject(): DomainObject

}
