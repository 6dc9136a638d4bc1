/*
 * Describes one GraphQL mutation for the Apollo client: the constant query text and operation id,
 * the variables that carry its single required input object, and the types that read the response
 * into Data and ChangePassword. Callers build it with the constructor or the Builder, and both
 * reject a null input. When a response arrives, the client asks responseFieldMapper for a
 * DataMapper, which reads the nested changePassword object through ChangePasswordMapper; wrapData
 * then hands Data back unchanged. Data and ChangePassword cache their toString and hashCode
 * results, and all their data fields are final.
 */
package unnamed;

import com.apollographql.apollo.api.*;
import com.apollographql.apollo.api.internal.*;
import okio.ByteString;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChangePasswordMutation extends OperationDefaults<ChangePasswordMutation.Data, ChangePasswordMutation.Data, ChangePasswordMutation.Variables> implements Mutation<ChangePasswordMutation.Data, ChangePasswordMutation.Data, ChangePasswordMutation.Variables> {

    /**
     * Minified once at class load; queryDocument returns it, and the request body composer can
     * include it when withQueryDocument is true.
     */
    public static final String OPERATION_STRING = QueryDocumentMinifier.minify(
            "mutation ChangePassword($input: ChangePasswordInput!) {\n" +
                    "  changePassword(input: $input) {\n" +
                    "    __typename\n" +
                    "    clientMutationId\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * One shared instance, returned by name() for every mutation object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ChangePassword";
        }
    };

    /**
     * Built once in the constructor from the already checked input, so it is never null here.
     */
    public final Variables variables;

    /**
     * Rejects a null input up front, so the Variables marshaller can call input.marshaller()
     * without checking again.
     */
    public ChangePasswordMutation(ChangePasswordInput changePasswordInput) {
        Utils.checkNotNull(changePasswordInput, "input == null");
        variables = new Variables(changePasswordInput);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        // Returns the same fixed identifier for every instance; it is not derived from
        // OPERATION_STRING at run time.
        return "0390318982554310d9f1e7d89f30c958c10d2fba9e820da4117439ef78aff375";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call gives a new DataMapper, and each one carries its own ChangePasswordMapper.
        return new Data.DataMapper();
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument, ScalarTypeAdapters context) {
        // All body building is delegated; both flags and the scalar adapters are passed through
        // unchanged.
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, context);
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public Data wrapData(Data changePassword) {
        // Data already is the wrapped type, so it is returned as is.
        return changePassword;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        return OPERATION_STRING;
    }

    public static class Data implements Operation.Data {
        /**
         * One object field whose single argument, input, is read from the operation variable of
         * the same name rather than from a literal; true marks the field optional, and the empty
         * list means it has no conditions.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject(
                        "changePassword",
                        "changePassword",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put(
                                        "input",
                                        new UnmodifiableMapBuilder<String, Object>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "input")
                                                .build()
                                )
                                .build(),
                        true,
                        Collections.emptyList()
                )
        };

        public final ChangePassword changePassword;
        /**
         * Caches for toString and hashCode; transient keeps them out of serialization, and
         * volatile lets other threads see a value once it is stored.
         */
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        public Data(ChangePassword changePassword) {
            this.changePassword = changePassword;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null changePassword is written as a null object instead of calling its
                    // marshaller.
                    writer.writeObject(Data.FIELDS[0], changePassword != null ? changePassword.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards; two threads racing here build the
            // same text, because changePassword is final.
            if (this.stringCache == null) {
                this.stringCache = "Data{changePassword=" + this.changePassword + "}";
            }
            return this.stringCache;
        }

        @Override
        public int hashCode() {
            // hashCodeCache is written before hashCodeComputed, so a thread that sees the flag set
            // also sees the stored value. Example: with changePassword null the result is (1 *
            // 1000003) ^ 0 = 1000003.
            if (!this.hashCodeComputed) {
                int n = 1;
                n *= 1000003;
                ChangePassword changePassword = this.changePassword;
                this.hashCodeCache = n ^ (changePassword == null ? 0 : changePassword.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof Data) {
                Data that = (Data) object;
                ChangePassword changePassword = this.changePassword;
                ChangePassword thatChangePassword = that.changePassword;
                // Two Data objects are equal when both hold null or when their ChangePassword
                // values are equal.
                return changePassword == null ? thatChangePassword == null : changePassword.equals(thatChangePassword);
            }
            return false;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final ChangePassword.ChangePasswordMapper changePasswordMapper = new ChangePassword.ChangePasswordMapper();

            public DataMapper() {
            }

            @Override
            public Data map(ResponseReader reader) {
                // The mapper field is reused for every read, and the result may be null because
                // the field is optional.
                ChangePassword changePassword = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<ChangePassword>() {
                    @Override
                    public ChangePassword read(ResponseReader reader) {
                        return changePasswordMapper.map(reader);
                    }
                });
                return new Data(changePassword);
            }
        }

    }

    public static final class Variables extends Operation.Variables {
        public final ChangePasswordInput input;
        public final transient Map<String, Object> valueMap;

        public Variables(ChangePasswordInput changePasswordInput) {
            // LinkedHashMap keeps insertion order, and input is the only entry ever added.
            this.valueMap = new LinkedHashMap<>();
            this.input = changePasswordInput;
            this.valueMap.put("input", changePasswordInput);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view; the map is filled only in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input object under the same name the query declares as $input.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static class ChangePassword {
        /**
         * __typename is required (false) and clientMutationId is optional (true), which matches the
         * constructor.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("clientMutationId", "clientMutationId", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;
        public final String clientMutationId;
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        public ChangePassword(String typename, String clientMutationId) {
            // A missing __typename in the response fails here with a message naming the field.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.clientMutationId = clientMutationId;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the two fields in FIELDS order and passes a null clientMutationId
                    // through as null.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], clientMutationId);
                }
            };
        }

        @Override
        public String toString() {
            if (this.stringCache == null) {
                this.stringCache = "ChangePassword{__typename=" + this.typename + ", " +
                        "clientMutationId=" + this.clientMutationId +
                        "}";
            }
            return this.stringCache;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same scheme as Data: with typename hash h and a null clientMutationId, the
                // result is ((h ^ 1000003) * 1000003) ^ 0.
                int n = (this.typename.hashCode() ^ 1000003);
                n *= 1000003;
                n ^= (this.clientMutationId == null) ? 0 : this.clientMutationId.hashCode();
                this.hashCodeCache = n;
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof ChangePassword) {
                ChangePassword that = (ChangePassword) object;
                // typename needs no null check, because the constructor rejects a null typename.
                return (this.typename.equals(that.typename))
                        && ((this.clientMutationId == null) ? (that.clientMutationId == null) : this.clientMutationId.equals(that.clientMutationId));
            }
            return false;
        }

        public static final class ChangePasswordMapper implements ResponseFieldMapper<ChangePassword> {
            public ChangePasswordMapper() {
            }

            @Override
            public ChangePassword map(ResponseReader reader) {
                // Reads the fields in FIELDS order; a null typename makes the constructor throw,
                // while a null clientMutationId is kept.
                String typename = reader.readString(ChangePassword.FIELDS[0]);
                String clientMutationId = reader.readString(ChangePassword.FIELDS[1]);
                return new ChangePassword(typename, clientMutationId);
            }
        }
    }

    public static final class Builder {
        /**
         * Stays null until input() is called; build() rejects that case before constructing.
         */
        public ChangePasswordInput input;

        public Builder() {
        }

        /**
         * Returns this so calls can be chained; a later call replaces the earlier input.
         */
        public Builder input(ChangePasswordInput input) {
            this.input = input;
            return this;
        }

        public ChangePasswordMutation build() {
            // Checked here as well as in the constructor, so a missing input fails at build() with
            // the same message.
            Utils.checkNotNull(this.input, "input == null");
            return new ChangePasswordMutation(this.input);
        }
    }
}
