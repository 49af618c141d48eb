/*
 * Lists the two vehicle kinds, bike and car.
 */
package com.gartara.domain.entity.vehicletype

enum class VehicleType {
    BIKE, CAR
}
