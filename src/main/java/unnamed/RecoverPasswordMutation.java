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

/** The accounts API's RecoverPassword mutation: {@code recoverPassword(input)} answers its clientMutationId. */
public final class RecoverPasswordMutation extends OperationDefaults<RecoverPasswordMutation.Data, RecoverPasswordMutation.Data, RecoverPasswordMutation.Variables> implements Mutation<RecoverPasswordMutation.Data, RecoverPasswordMutation.Data, RecoverPasswordMutation.Variables> {
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RecoverPassword($input: RecoverPasswordInput!) {\n  recoverPassword(input: $input) {\n    __typename\n    clientMutationId\n  }\n}");
    public static final OperationName OPERATION_NAME = () -> "RecoverPassword";

    public final Variables variables;

    public RecoverPasswordMutation(RecoverPasswordInput input) {
        variables = new Variables(Utils.checkNotNull(input, "input == null"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public String queryDocument() { return QUERY_DOCUMENT; }
    @Override public String operationId() { return "RecoverPassword"; }
    @Override public OperationName name() { return OPERATION_NAME; }
    @Override public Variables variables() { return variables; }
    @Override public Data wrapData(Data data) { return data; }
    @Override public ResponseFieldMapper<Data> responseFieldMapper() { return new Data.Mapper(); }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    public static final class Builder {
        private RecoverPasswordInput input;

        public Builder input(RecoverPasswordInput input) {
            this.input = input;
            return this;
        }

        public RecoverPasswordMutation build() {
            return new RecoverPasswordMutation(input);
        }
    }

    public static final class Variables extends Operation.Variables {
        public final RecoverPasswordInput input;

        Variables(RecoverPasswordInput input) {
            this.input = input;
        }

        @Override public Map<String, Object> valueMap() { return Collections.singletonMap("input", input); }
        @Override public InputFieldMarshaller marshaller() { return writer -> writer.writeObject("input", input.marshaller()); }
    }

    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS = {
            ResponseField.forObject("recoverPassword", "recoverPassword", new UnmodifiableMapBuilder<String, Object>(1)
                .put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build())
                .build(), true, Collections.emptyList())
        };
        public final RecoverPassword recoverPassword;

        public Data(RecoverPassword recoverPassword) {
            this.recoverPassword = recoverPassword;
        }

        public RecoverPassword recoverPassword() {
            return recoverPassword;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return writer -> writer.writeObject(FIELDS[0], recoverPassword == null ? null : recoverPassword.marshaller());
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return new Data(reader.readObject(FIELDS[0], (com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RecoverPassword>) new RecoverPassword.Mapper()::map));
            }
        }
    }

    public static class RecoverPassword {
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("clientMutationId", "clientMutationId", null, true, Collections.emptyList())
        };
        public final String typename;
        public final String clientMutationId;

        public RecoverPassword(String typename, String clientMutationId) {
            this.typename = typename;
            this.clientMutationId = clientMutationId;
        }

        public String clientMutationId() {
            return clientMutationId;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(FIELDS[0], typename);
                writer.writeString(FIELDS[1], clientMutationId);
            };
        }

        public static final class Mapper implements ResponseFieldMapper<RecoverPassword> {
            @Override
            public RecoverPassword map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return new RecoverPassword(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
            }
        }
    }
}
