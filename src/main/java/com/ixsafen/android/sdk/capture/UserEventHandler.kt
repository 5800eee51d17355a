package com.ixsafen.android.sdk.capture

import com.ixsafen.segment.analytics.Properties
import kj.MapShape

/**
 * A class that should be implemented so a client can subscribe for events on top of internal capture flow events.
 */
@MapShape
public abstract class UserEventHandler {
    /**
     * A method to be called when an internal event is triggered
     *
     * @param eventName name of an internal capture flow event
     * @param eventProperties additional data sent with the event
     */
    public abstract fun handleEvent(eventName: String, eventProperties: Properties)
}
