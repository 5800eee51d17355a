/*
 * Holds a mutable enabled flag plus a source, target and timestamp stored as Object. The first
 * constructor fills them from ProfileCapabilities and ServiceActivation and always starts enabled.
 * The second takes the flag and a typed SlotSource and SlotTarget directly.
 */
package app.time;

import app.model.SlotTarget;
import app.profile.ProfileCapabilities;
import app.profile.ServiceActivation;
import app.render.SlotSource;

public final class TimeSlot {
    public boolean enabled;
    public final Object source;
    public final Object target;
    public final long timestamp;

    public TimeSlot(ProfileCapabilities profileCapabilities, ServiceActivation serviceActivation, long timestamp) {
        this.source = profileCapabilities;
        this.target = serviceActivation;
        this.timestamp = timestamp;
        this.enabled = true;
    }

    public TimeSlot(boolean enabled, SlotSource source, long timestamp, SlotTarget target) {
        this.enabled = enabled;
        this.source = source;
        this.timestamp = timestamp;
        this.target = target;
    }
}
