/*
 * Domain model of one communication; wasRead records read state and createdAt may be null.
 */
package com.gartara.domain.entity.communications

import java.util.Date

class Communication(
    val communicationId: Int,
    val title: String?,
    val description: String?,
    val descriptionImage: String?,
    val wasRead: Boolean,
    val createdAt: Date?,
)
