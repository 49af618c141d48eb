/*
 * Callback receiving each realtime event together with its topic and ref.
 */
package app.realtime

import com.gartara.data.entity.realtimestatus.RealtimeEvent

interface RealtimeEventListener {
    fun onEvent(
        event: RealtimeEvent,
        topic: String,
        ref: String
    )
}
