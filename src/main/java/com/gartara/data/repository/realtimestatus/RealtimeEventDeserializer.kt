/*
 * Turns one realtime JSON frame into a RealtimeEvent. Gson first reads the envelope as a
 * RealtimeMessage and leaves the payload as a raw JsonElement. The event string then picks the
 * class the payload is bound to, and the result is wrapped in RealtimeEvent.Message. Unrecognised
 * events, and calls made without a context, yield RealtimeEvent.Unknown.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessage
import com.gartara.data.entity.ride.response.TripIdentifierResponse
import com.gartara.data.entity.ride.response.TripRequestResponse
import com.gartara.data.entity.ride.response.TripResponsePayload
import com.gartara.domain.entity.messaging.ChatACK
import com.gartara.domain.entity.messaging.ChatMessage

import java.lang.reflect.Type

import com.google.gson.reflect.TypeToken

class RealtimeEventDeserializer : JsonDeserializer<RealtimeEvent> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): RealtimeEvent {
        // The return inside this block exits deserialize directly, so the elvis fallback at the
        // end is reached only when context is null.
        return context?.let { it ->
            val msg = it.deserialize<RealtimeMessage<JsonElement>>(json, RealtimeMessageTypeToken().type)
            return when (msg.event) {
                "phx_reply" -> {
                    // A missing topic becomes an empty string, so PeerAcknowledged never carries
                    // null.
                    RealtimeEvent.PeerAcknowledged(msg.topic ?: "")
                }

                "ack_message" -> {
                    RealtimeEvent.Message(it.deserialize<ChatACK>(msg.payload, ChatACK::class.java))
                }

                "new_message",
                -> RealtimeEvent.Message(it.deserialize<ChatMessage>(msg.payload, ChatMessage::class.java))

                "trip_cancelled_by_customer",
                "trip_cancelled_by_driver",
                -> {
                    // Both cancellation events share one payload class, so either one produces the
                    // same Message content.
                    RealtimeEvent.Message(it.deserialize<TripIdentifierResponse>(msg.payload, TripIdentifierResponse::class.java))
                }

                "trackable_pinged" -> {
                    RealtimeEvent.Message(it.deserialize<TripRequestResponse>(msg.payload, TripRequestResponse::class.java))
                }

                "trip_updated",
                "trip_cancelled",
                "trip_ended",
                "trip_aborted",
                "trip_terminated",
                -> {
                    RealtimeEvent.Message(it.deserialize<TripResponsePayload>(msg.payload, TripResponsePayload::class.java))
                }
                else -> {
                    // Any other event name ends up here, and its payload is never bound.
                    RealtimeEvent.Unknown
                }
            }
        } ?: RealtimeEvent.Unknown
    }

    // Captures the generic type RealtimeMessage<JsonElement> for deserialization.
    private class RealtimeMessageTypeToken : TypeToken<RealtimeMessage<JsonElement>>()
}
