package unnamed;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;

/** Input of the accounts API; fields left null are not sent. */
public final class SocialAuthInput implements InputType {
    public final String token;
    public final SocialProvider provider;
    public final String clientMutationId;

    public SocialAuthInput(String token, SocialProvider provider, String clientMutationId) {
        this.token = token;
        this.provider = provider;
        this.clientMutationId = clientMutationId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return writer -> {
            if (token != null) writer.writeString("token", token);
            if (provider != null) writer.writeString("provider", provider.rawValue());
            if (clientMutationId != null) writer.writeString("clientMutationId", clientMutationId);
        };
    }

    public static final class Builder {
        private String token;
        private SocialProvider provider;
        private String clientMutationId;

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder provider(SocialProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder clientMutationId(String clientMutationId) {
            this.clientMutationId = clientMutationId;
            return this;
        }

        public SocialAuthInput build() {
            Utils.checkNotNull(token, "token == null");
            Utils.checkNotNull(provider, "provider == null");
            return new SocialAuthInput(token, provider, clientMutationId);
        }
    }
}
