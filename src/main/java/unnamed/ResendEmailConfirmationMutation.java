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

/** The accounts API's ResendEmailConfirmation mutation: {@code resendEmailConfirmation(input)} answers its clientMutationId. */
public final class ResendEmailConfirmationMutation extends OperationDefaults<ResendEmailConfirmationMutation.Data, ResendEmailConfirmationMutation.Data, ResendEmailConfirmationMutation.Variables> implements Mutation<ResendEmailConfirmationMutation.Data, ResendEmailConfirmationMutation.Data, ResendEmailConfirmationMutation.Variables> {
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation ResendEmailConfirmation($input: MutationInput!) {\n  resendEmailConfirmation(input: $input) {\n    __typename\n    clientMutationId\n  }\n}");
    public static final OperationName OPERATION_NAME = () -> "ResendEmailConfirmation";

    public final Variables variables;

    public ResendEmailConfirmationMutation(ClientMutationInput input) {
        variables = new Variables(Utils.checkNotNull(input, "input == null"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public String queryDocument() { return QUERY_DOCUMENT; }
    @Override public String operationId() { return "ResendEmailConfirmation"; }
    @Override public OperationName name() { return OPERATION_NAME; }
    @Override public Variables variables() { return variables; }
    @Override public Data wrapData(Data data) { return data; }
    @Override public ResponseFieldMapper<Data> responseFieldMapper() { return new Data.Mapper(); }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    public static final class Builder {
        private ClientMutationInput input;

        public Builder input(ClientMutationInput input) {
            this.input = input;
            return this;
        }

        public ResendEmailConfirmationMutation build() {
            return new ResendEmailConfirmationMutation(input);
        }
    }

    public static final class Variables extends Operation.Variables {
        public final ClientMutationInput input;

        Variables(ClientMutationInput input) {
            this.input = input;
        }

        @Override public Map<String, Object> valueMap() { return Collections.singletonMap("input", input); }
        @Override public InputFieldMarshaller marshaller() { return writer -> writer.writeObject("input", input.marshaller()); }
    }

    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS = {
            ResponseField.forObject("resendEmailConfirmation", "resendEmailConfirmation", new UnmodifiableMapBuilder<String, Object>(1)
                .put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build())
                .build(), true, Collections.emptyList())
        };
        public final ResendEmailConfirmation resendEmailConfirmation;

        public Data(ResendEmailConfirmation resendEmailConfirmation) {
            this.resendEmailConfirmation = resendEmailConfirmation;
        }

        public ResendEmailConfirmation resendEmailConfirmation() {
            return resendEmailConfirmation;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return writer -> writer.writeObject(FIELDS[0], resendEmailConfirmation == null ? null : resendEmailConfirmation.marshaller());
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return new Data(reader.readObject(FIELDS[0], (com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ResendEmailConfirmation>) new ResendEmailConfirmation.Mapper()::map));
            }
        }
    }

    public static class ResendEmailConfirmation {
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("clientMutationId", "clientMutationId", null, true, Collections.emptyList())
        };
        public final String typename;
        public final String clientMutationId;

        public ResendEmailConfirmation(String typename, String clientMutationId) {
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

        public static final class Mapper implements ResponseFieldMapper<ResendEmailConfirmation> {
            @Override
            public ResendEmailConfirmation map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return new ResendEmailConfirmation(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
            }
        }
    }
}
