/*
 * Returns the integer Gson reads into the data field, which stays 0 when the key is absent.
 */
package com.gartara.data.entity.communication.response

import com.gartara.domain.entity.base.ResponseObject

class UnReadMessagesCountResponse : ResponseObject<Int> {
    private var data = 0

    override fun toDomainObject(): Int {
        return data
    }
}
