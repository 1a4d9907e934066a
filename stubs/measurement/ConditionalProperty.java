// Stand-in for the measurement SDK's conditional user property.
package measurement;

public class ConditionalProperty {
    public final String appId;
    public final String origin;
    public final UserPropertyEntry userProperty;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final EventParcel timedOutEvent;
    public final long triggerTimeout;
    public final EventParcel triggeredEvent;
    public final long timeToLive;
    public final EventParcel expiredEvent;

    public ConditionalProperty(String appId, String origin, UserPropertyEntry userProperty, long creationTimestamp, boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimeout, EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.userProperty = userProperty;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
