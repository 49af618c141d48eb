/*
 * Converts the response to Unit through markAsRead, whose body is empty, so the conversion carries
 * no data.
 */
package com.gartara.data.entity.communication.response

import com.gartara.domain.entity.base.ResponseObject

class AsReadMessageResponse : ResponseObject<Unit> {
    override fun toDomainObject() {
        markAsRead()
    }

    fun markAsRead() {
    }
}
