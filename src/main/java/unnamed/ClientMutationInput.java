/*
 * GraphQL mutation input holding one string, clientMutationId, which its marshaller writes under
 * that same key. The builder is the checked way to create one. Equality and the cached hash both
 * depend on that string alone.
 */
package unnamed;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.*;
import java.io.IOException;

public final class ClientMutationInput implements InputType {
    public final String clientMutationId;
    /**
     * The hash is cached in two volatile fields; if two threads race, each computes the same
     * value, so the result stays stable.
     */
    public transient volatile boolean hashCodeComputed;
    public transient volatile int hashCodeValue;

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeString("clientMutationId", ClientMutationInput.clientMutationIdOf(ClientMutationInput.this));
            }
        };
    }

    public ClientMutationInput(String clientMutationId) {
        this.clientMutationId = clientMutationId;
    }

    public static String clientMutationIdOf(ClientMutationInput input) {
        return input.clientMutationId;
    }

    public static final class ClientMutationInputBuilder {
        public String clientMutationId;

        public ClientMutationInputBuilder setClientMutationId(String clientMutationId) {
            this.clientMutationId = clientMutationId;
            return this;
        }

        public ClientMutationInput build() {
            // Only the builder rejects a null id; the public constructor does not check, and
            // equals and hashCode both dereference the id.
            Utils.checkNotNull(this.clientMutationId, "clientMutationId == null");
            return new ClientMutationInput(this.clientMutationId);
        }
    }

    public static ClientMutationInputBuilder newBuilder() {
        return new ClientMutationInputBuilder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientMutationInput) {
            return this.clientMutationId.equals(((ClientMutationInput) o).clientMutationId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // For an id whose String hash is 0, the cached value is 0 ^ 1000003 = 1000003.
            this.hashCodeValue = this.clientMutationId.hashCode() ^ 1000003;
            this.hashCodeComputed = true;
        }
        return this.hashCodeValue;
    }
}
