package com.gartara.data.entity.realtimestatus

/**
 * Values are wire event names matched verbatim against a message's event field, so changing a
 * value breaks the protocol.
 */
object RealtimeEventName {
    const val HEARTBEAT = "heartbeat"
    /**Sent to server to create a trip*/
    const val START_TRIP = "start_trip"
    const val TRIP_UPDATED= "trip_updated"
    /**Sent to server to advance trip status*/
    const val UPDATE_TRIP = "update_trip"
    const val ACCEPT_PING = "accept_ping"
    const val REJECT_PING = "reject_ping"
    /**Sent to server to end trip*/
    const val END_TRIP = "end_trip"
    const val CANCEL_TRIP = "cancel_trip"
    /**sent to server to acknowledge message*/
    const val ACK_MESSAGE = "ack_message"

    /*
    ### Phoenix Socket protocol Events

    These events are used by the Phoenix Socket library to facilitate peer connection, handshake and operation.
    */
    const val JOIN_TOPIC = "phx_join"
    /**
     * Phoenix sends this event in reply to a pushed message, such as a topic join.
     */
    const val PEER_REPLY = "phx_reply"

    /*
    ### Inbound Events

    These contain special actions and information on what's happening in a connected peer (identified by topic name).
    */
    const val TRIP_TERMINATED = "trip_terminated"
    const val TRIP_ABORTED = "trip_aborted"
    const val ATLAX_PASSENGER_CANCELLED =
        "trip_cancelled" // passenger canceled after offer submit response
    const val PASSENGER_CANCELLED =
        "trip_cancelled_by_customer" // passenger canceled after offer submit accept
    const val DRIVER_CANCELLED = "trip_cancelled_by_driver"
    const val TRIP_ENDED = "trip_ended"
    const val UPDATE_TRACKABLE = "trackable_updated"
    const val INCOMING_PING = "trackable_pinged"
    const val VOID_PING = "void_ping"
    const val SHARE_ARRIVAL = "share_arrival"
    const val IGNORE_PING = "ignore_ping"
    const val PING_IGNORED = "ping_ignored"
    const val PING_REJECTED = "ping_rejected"
    const val NEW_MESSAGE = "new_message"
    /**
     * The wire name is "bound_trip", unlike the constant's name, so match on the string.
     */
    const val DRIVER_TRIP_STATUS_UPDATE = "bound_trip"
}
