package unnamed;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;

/** Input of the accounts API; fields left null are not sent. */
public final class RecoverPasswordInput implements InputType {
    public final String email;
    public final String clientMutationId;

    public RecoverPasswordInput(String email, String clientMutationId) {
        this.email = email;
        this.clientMutationId = clientMutationId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return writer -> {
            if (email != null) writer.writeString("email", email);
            if (clientMutationId != null) writer.writeString("clientMutationId", clientMutationId);
        };
    }

    public static final class Builder {
        private String email;
        private String clientMutationId;

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder clientMutationId(String clientMutationId) {
            this.clientMutationId = clientMutationId;
            return this;
        }

        public RecoverPasswordInput build() {
            Utils.checkNotNull(email, "email == null");
            return new RecoverPasswordInput(email, clientMutationId);
        }
    }
}
