package unnamed;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;

/** Input of the accounts API; fields left null are not sent. */
public final class ChangePasswordInput implements InputType {
    public final String oldPassword;
    public final String newPassword;
    public final String confirmPassword;
    public final String clientMutationId;

    public ChangePasswordInput(String oldPassword, String newPassword, String confirmPassword, String clientMutationId) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.clientMutationId = clientMutationId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return writer -> {
            if (oldPassword != null) writer.writeString("oldPassword", oldPassword);
            if (newPassword != null) writer.writeString("newPassword", newPassword);
            if (confirmPassword != null) writer.writeString("confirmPassword", confirmPassword);
            if (clientMutationId != null) writer.writeString("clientMutationId", clientMutationId);
        };
    }

    public static final class Builder {
        private String oldPassword;
        private String newPassword;
        private String confirmPassword;
        private String clientMutationId;

        public Builder oldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
            return this;
        }

        public Builder newPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        public Builder confirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
            return this;
        }

        public Builder clientMutationId(String clientMutationId) {
            this.clientMutationId = clientMutationId;
            return this;
        }

        public ChangePasswordInput build() {
            Utils.checkNotNull(newPassword, "newPassword == null");
            Utils.checkNotNull(confirmPassword, "confirmPassword == null");
            Utils.checkNotNull(clientMutationId, "clientMutationId == null");
            return new ChangePasswordInput(oldPassword, newPassword, confirmPassword, clientMutationId);
        }
    }
}
