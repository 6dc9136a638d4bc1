/*
 * AutoValue value type grouping a backend name, context, event, transformer and priority; its
 * generated builder creates the instances.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
abstract public class EncodedEvent {
    public abstract String getBackend();

    public abstract TransportContext getEncoding();

    public abstract Event<?> getPayload();

    public abstract Transformer<?, byte[]> getTransformer();

    public abstract Encoding getPriority();

    public byte[] getBytes() {
        // Applies the transformer to the event's inner payload. The raw casts let the wildcard
        // types combine, so the two must match at run time or a ClassCastException follows.
        return (byte[]) ((Transformer) getTransformer()).apply(getPayload().getPayload());
    }

    public static Builder builder() {
        return new AutoValue_EncodedEvent.Builder();
    }

    @AutoValue.Builder
    abstract public static class Builder {

        public abstract Builder setBackend(String backendName);

        public abstract Builder setEncoding(TransportContext webEncoding);

        public abstract Builder setPayload(Event<?> event);

        public abstract Builder setTransformer(Transformer<?, byte[]> transform);

        public abstract Builder setPriority(Encoding priority);

        public abstract EncodedEvent build();
    }
}
