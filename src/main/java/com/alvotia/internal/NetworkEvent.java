package com.alvotia.internal;

public final class NetworkEvent implements Marker {
    public final EventType handle;

    public NetworkEvent(EventType eventType) {
        this.handle = eventType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NetworkEvent)) return false;
        NetworkEvent networkEvent = (NetworkEvent) obj;
        return this.handle == networkEvent.handle;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.handle.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return super.toString();
    }
}
