/*
 * Collects header names and values, page sizes, a config URL and socket status key and values used
 * by the data layer.
 */
package com.gartara.data.entity.base

object DataConstants {
    /**
     * A header value; the header name it goes with is APP_TYPE below.
     */
    const val APP_TYPE_VALUE = "driver"
    const val APP_VERSION = "app-version"
    const val OS_VERSION = "os-version"
    const val DEVICE_MODEL = "device-model"
    const val DEVICE_DEVICE = "device-device"
    const val DEVICE_PRODUCT = "device-product"
    const val ACCEPT_VALUE = "application/json"
    const val ACCEPT = "Accept"
    const val APP_TYPE = "App-Type"
    /**
     * Header name is "Authorization" even though the constant is named ACCESS_TOKEN.
     */
    const val ACCESS_TOKEN = "Authorization"
    /**
     * The two lists page differently: 15 items versus 25 per request.
     */
    const val ORDER_HISTORY_ITEMS_PER_PAGE = 15
    const val COMMUNICATIONS_ITEMS_PER_PAGE = 25
    const val SECRET_ENVIRONMENTS_URL =
        "https://config-storage.example/servers/servers.json"

    /**
     * Key read from a socket reply; the constants after it are the values it may hold, with "ok"
     * the only success value.
     */
    const val SOCKET_STATUS = "status"
    const val SOCKET_SUCCESS_STATUS = "ok"
    const val SOCKET_FAILURE_FORBIDDEN = "forbidden"
    const val SOCKET_FAILURE_NOT_FOUND = "not_found"
    const val SOCKET_FAILURE_UNPROCESSABLE_ENTITY = "unprocessable_entity"
    const val SOCKET_FAILURE_UNHANDLED_EVENT = "unhandled_event"
    const val SOCKET_FAILURE_INTERNAL_ERROR = "internal_error"
    const val SOCKET_FAILURE_UNKNOWN_ERROR = "error"
}
