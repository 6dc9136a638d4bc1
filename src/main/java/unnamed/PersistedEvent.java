/*
 * Immutable record of an event, the id it was persisted under and its transport context; the
 * constructor rejects a null context or event. Two records are equal when all three parts match,
 * compared through the PersistedEventBase getters so any implementation can match.
 */
package unnamed;

public final class PersistedEvent extends PersistedEventBase {
    public final Event event;
    public final long persistedId;
    public final TransportContext transportContext;

    public PersistedEvent(long persistedId, TransportContext transportContext, Event event) {
        this.persistedId = persistedId;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public Event getEvent() {
        return this.event;
    }

    @Override
    public long getPersistedId() {
        return this.persistedId;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEventBase) {
            PersistedEventBase that = (PersistedEventBase) o;
            return this.persistedId == that.getPersistedId() && this.transportContext.equals(that.getTransportContext()) && this.event.equals(that.getEvent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        long id = this.persistedId;
        // The long id is folded into an int by xoring its halves, then each part is mixed in with
        // ^ and * 1000003; for id 1 the first step gives 1 ^ 1000003 = 1000002.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.persistedId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
