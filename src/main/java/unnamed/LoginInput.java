package unnamed;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;

/** Input of the accounts API; fields left null are not sent. */
public final class LoginInput implements InputType {
    public final String email;
    public final String password;
    public final String clientMutationId;

    public LoginInput(String email, String password, String clientMutationId) {
        this.email = email;
        this.password = password;
        this.clientMutationId = clientMutationId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return writer -> {
            if (email != null) writer.writeString("email", email);
            if (password != null) writer.writeString("password", password);
            if (clientMutationId != null) writer.writeString("clientMutationId", clientMutationId);
        };
    }

    public static final class Builder {
        private String email;
        private String password;
        private String clientMutationId;

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder clientMutationId(String clientMutationId) {
            this.clientMutationId = clientMutationId;
            return this;
        }

        public LoginInput build() {
            Utils.checkNotNull(email, "email == null");
            Utils.checkNotNull(password, "password == null");
            Utils.checkNotNull(clientMutationId, "clientMutationId == null");
            return new LoginInput(email, password, clientMutationId);
        }
    }
}
