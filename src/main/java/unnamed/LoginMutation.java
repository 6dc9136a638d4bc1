package unnamed;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.Map;

import okio.ByteString;

/** The accounts API's Login mutation: {@code sessionToken(input)} answers its token. */
public final class LoginMutation extends OperationDefaults<LoginMutation.Data, LoginMutation.Data, LoginMutation.Variables> implements Mutation<LoginMutation.Data, LoginMutation.Data, LoginMutation.Variables> {
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation Login($input: LoginInput!) {\n  sessionToken(input: $input) {\n    __typename\n    token\n  }\n}");
    public static final OperationName OPERATION_NAME = () -> "Login";

    public final Variables variables;

    public LoginMutation(LoginInput input) {
        variables = new Variables(Utils.checkNotNull(input, "input == null"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public String queryDocument() { return QUERY_DOCUMENT; }
    @Override public String operationId() { return "Login"; }
    @Override public OperationName name() { return OPERATION_NAME; }
    @Override public Variables variables() { return variables; }
    @Override public Data wrapData(Data data) { return data; }
    @Override public ResponseFieldMapper<Data> responseFieldMapper() { return new Data.Mapper(); }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    public static final class Builder {
        private LoginInput input;

        public Builder input(LoginInput input) {
            this.input = input;
            return this;
        }

        public LoginMutation build() {
            return new LoginMutation(input);
        }
    }

    public static final class Variables extends Operation.Variables {
        public final LoginInput input;

        Variables(LoginInput input) {
            this.input = input;
        }

        @Override public Map<String, Object> valueMap() { return Collections.singletonMap("input", input); }
        @Override public InputFieldMarshaller marshaller() { return writer -> writer.writeObject("input", input.marshaller()); }
    }

    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS = {
            ResponseField.forObject("sessionToken", "sessionToken", new UnmodifiableMapBuilder<String, Object>(1)
                .put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build())
                .build(), true, Collections.emptyList())
        };
        public final SessionToken sessionToken;

        public Data(SessionToken sessionToken) {
            this.sessionToken = sessionToken;
        }

        public SessionToken sessionToken() {
            return sessionToken;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return writer -> writer.writeObject(FIELDS[0], sessionToken == null ? null : sessionToken.marshaller());
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return new Data(reader.readObject(FIELDS[0], (com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<SessionToken>) new SessionToken.Mapper()::map));
            }
        }
    }

    public static class SessionToken {
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("token", "token", null, true, Collections.emptyList())
        };
        public final String typename;
        public final String token;

        public SessionToken(String typename, String token) {
            this.typename = typename;
            this.token = token;
        }

        public String token() {
            return token;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(FIELDS[0], typename);
                writer.writeString(FIELDS[1], token);
            };
        }

        public static final class Mapper implements ResponseFieldMapper<SessionToken> {
            @Override
            public SessionToken map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return new SessionToken(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
            }
        }
    }
}
