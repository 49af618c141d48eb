package com.gartara.domain.entity.realtimestatus

sealed class PingSource {

    object UNKNOWN : PingSource()
    /**
     * withWS records that WS pings also arrived for this same order after FCM.
     */
    data class FCM(val orderId: String, val withWS: Boolean = false) : PingSource() {
        fun withWs() = copy(withWS = true)
    }

    data class WS(val orderId: String, val withFCM: Boolean = false) : PingSource() {
        fun withFcm() = copy(withFCM = true)
    }

    /**
     * Return key name of the source
     */
    fun getSourceName() = when (this) {
        is FCM -> if (!withWS) "fcm" else "fcm_with_ws"
        is WS -> if (!withFCM) "ws" else "ws_with_fcm"
        UNKNOWN -> "unknown"
    }

    /**
     * Compares current source and the newly arrived source to know if the new order ping is coming from different source
     * or not.
     * If Ping start coming from different source as the currently saved one, [onChanged] will get invoked
     *
     * When we receive both ping from webSocket and FCM for the same order,
     * we return Ping source object with more details by merging both,
     * and able to know which is the first order source and which one is the Fallback each time
     *
     * [check comments inside code for more info]
     */
    fun notifyIfChanged(newSource: PingSource, onChanged: (PingSource) -> Unit) {
        when (newSource) {

            is FCM -> {
                when (this) { // current source
                    is FCM -> {//fcm ===> fcm
                        // The same FCM order arriving again gives no callback.
                        if (newSource.orderId != this.orderId) onChanged(newSource)
                    }
                    is WS -> { //ws ===> fcm
                        // For the same order the result stays WS with withFCM set ("ws_with_fcm"),
                        // and it fires again on every repeated FCM ping.
                        if (newSource.orderId != this.orderId) onChanged(newSource)
                        else onChanged(withFcm()) // order is the same so and both ws and fcm(newCurrent) are available
                    }
                    UNKNOWN -> {
                        onChanged(newSource)
                    }
                }
            }

            is WS -> {
                when (this) { // current source
                    is FCM -> {//fcm ===> ws
                        // For the same order the result stays FCM with withWS set, so the first
                        // source stays first in the name.
                        if (newSource.orderId != this.orderId) onChanged(newSource)
                        else onChanged(withWs()) // order is the same so and both ws and fcm(current) are available
                    }
                    is WS -> {//ws ==> ws
                        if (newSource.orderId != this.orderId) onChanged(newSource)
                    }
                    UNKNOWN -> {
                        onChanged(newSource)
                    }
                }
            }

            UNKNOWN -> {
                // This is always invoked, even when the current source is also UNKNOWN.
                onChanged(newSource)
            }

        }

    }

}
