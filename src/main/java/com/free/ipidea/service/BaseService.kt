package com.free.ipidea.service

object BaseService {
    /** The VPN service's states; it can be stopped while connecting or connected. */
    enum class State(val canStop: Boolean = false) {
        /**
         * canStop defaults to false, so only Connecting and Connected accept a stop request.
         */
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped,
    }
}
