package com.gartara.domain.entity.performance

import java.util.Date

/**
 * completionRate is stored as given, never derived here from ordersReceived and ordersCompleted.
 */
class Performance(
    // The range start date.
    var date: Date,

    // Number of total orders received.
    var ordersReceived: Int,

    // Number of total orders completed.
    var ordersCompleted: Int,

    // Order completion rate.
    var completionRate: Double,

    // Points achieved.
    var points: Int
)
