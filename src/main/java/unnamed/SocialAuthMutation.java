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

/** The accounts API's SocialAuth mutation: {@code authSocial(input)} answers its jwt. */
public final class SocialAuthMutation extends OperationDefaults<SocialAuthMutation.Data, SocialAuthMutation.Data, SocialAuthMutation.Variables> implements Mutation<SocialAuthMutation.Data, SocialAuthMutation.Data, SocialAuthMutation.Variables> {
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation SocialAuth($input: SocialAuthInput!) {\n  authSocial(input: $input) {\n    __typename\n    jwt\n  }\n}");
    public static final OperationName OPERATION_NAME = () -> "SocialAuth";

    public final Variables variables;

    public SocialAuthMutation(SocialAuthInput input) {
        variables = new Variables(Utils.checkNotNull(input, "input == null"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public String queryDocument() { return QUERY_DOCUMENT; }
    @Override public String operationId() { return "SocialAuth"; }
    @Override public OperationName name() { return OPERATION_NAME; }
    @Override public Variables variables() { return variables; }
    @Override public Data wrapData(Data data) { return data; }
    @Override public ResponseFieldMapper<Data> responseFieldMapper() { return new Data.Mapper(); }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    public static final class Builder {
        private SocialAuthInput input;

        public Builder input(SocialAuthInput input) {
            this.input = input;
            return this;
        }

        public SocialAuthMutation build() {
            return new SocialAuthMutation(input);
        }
    }

    public static final class Variables extends Operation.Variables {
        public final SocialAuthInput input;

        Variables(SocialAuthInput input) {
            this.input = input;
        }

        @Override public Map<String, Object> valueMap() { return Collections.singletonMap("input", input); }
        @Override public InputFieldMarshaller marshaller() { return writer -> writer.writeObject("input", input.marshaller()); }
    }

    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS = {
            ResponseField.forObject("authSocial", "authSocial", new UnmodifiableMapBuilder<String, Object>(1)
                .put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build())
                .build(), true, Collections.emptyList())
        };
        public final AuthSocial authSocial;

        public Data(AuthSocial authSocial) {
            this.authSocial = authSocial;
        }

        public AuthSocial authSocial() {
            return authSocial;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return writer -> writer.writeObject(FIELDS[0], authSocial == null ? null : authSocial.marshaller());
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return new Data(reader.readObject(FIELDS[0], (com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AuthSocial>) new AuthSocial.Mapper()::map));
            }
        }
    }

    public static class AuthSocial {
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("jwt", "jwt", null, true, Collections.emptyList())
        };
        public final String typename;
        public final String jwt;

        public AuthSocial(String typename, String jwt) {
            this.typename = typename;
            this.jwt = jwt;
        }

        public String jwt() {
            return jwt;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(FIELDS[0], typename);
                writer.writeString(FIELDS[1], jwt);
            };
        }

        public static final class Mapper implements ResponseFieldMapper<AuthSocial> {
            @Override
            public AuthSocial map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return new AuthSocial(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
            }
        }
    }
}
