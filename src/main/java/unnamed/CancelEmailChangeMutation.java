/*
 * Describes one GraphQL mutation, CancelEmailChange, for the Apollo client. It carries a fixed
 * operation id and a minified document, holds one required input variable, and maps the response
 * back into typed objects. A caller builds it directly or through Builder. The client reads
 * variables() and composeRequestBody() to send it, and responseFieldMapper() supplies a DataMapper
 * that reads the top-level object through CancelEmailChangeMapper. Data and CancelEmailChange are
 * value objects that cache their toString and hashCode results in volatile fields after first use.
 */
package unnamed;

import com.apollographql.apollo.api.*;
import com.apollographql.apollo.api.internal.*;
import okio.ByteString;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CancelEmailChangeMutation extends OperationDefaults<CancelEmailChangeMutation.Data, CancelEmailChangeMutation.Data, CancelEmailChangeMutation.Variables> implements Mutation<CancelEmailChangeMutation.Data, CancelEmailChangeMutation.Data, CancelEmailChangeMutation.Variables> {
  /**
   * Constant returned by operationId(); it does not depend on the variables, so every instance
   * reports the same id.
   */
  public static final String OPERATION_ID = "7df55f7f3162bc062145c03470ab89948f3bdcdf337042c2fc4516f3bdaae489";

  /**
   * Minified once when the class loads and shared by all instances; the selection asks for
   * __typename and clientMutationId, the two fields CancelEmailChange reads back in that order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      ""
      + "mutation CancelEmailChange($input: MutationInput!) {\n"
      + "  cancelEmailChange(input: $input) {\n"
      + "    __typename\n"
      + "    clientMutationId\n"
      + "  }\n"
      + "}"
  );

  /**
   * A single anonymous instance, so name() returns the same object on every call; its name matches
   * the operation name in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CancelEmailChange";
    }
  };

  /**
   * Built once in the constructor from the checked input; variables() returns this same instance
   * each time.
   */
  public final CancelEmailChangeMutation.Variables variables;

  public CancelEmailChangeMutation(ClientMutationInput input) {
    // Rejecting null here means Variables and its marshaller can write input without checking it
    // again.
    Utils.checkNotNull(input, "input == null");
    variables = new CancelEmailChangeMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CancelEmailChangeMutation.Data wrapData(CancelEmailChangeMutation.Data data) {
    return data;
  }

  @Override
  public CancelEmailChangeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CancelEmailChangeMutation.Data> responseFieldMapper() {
    return new CancelEmailChangeMutation.Data.DataMapper();
  }

  /**
   * Delegates to Apollo's OperationRequestBodyComposer with this operation, passing both flags and
   * the scalar adapters through unchanged.
   */
  @Override
  public ByteString composeRequestBody(final boolean streamResult, final boolean withQueryDocument, ScalarTypeAdapters cacheFactory) {
    return OperationRequestBodyComposer.compose(this, streamResult, withQueryDocument, cacheFactory);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static CancelEmailChangeMutation.Builder builder() {
    return new CancelEmailChangeMutation.Builder();
  }

  /**
   * Mutable builder: input may be set any number of times, and only build() checks that it ended
   * up non-null.
   */
  public static final class Builder {
    public ClientMutationInput input;

    public Builder() {
    }

    public CancelEmailChangeMutation.Builder input(ClientMutationInput input) {
      this.input = input;
      return this;
    }

    public CancelEmailChangeMutation build() {
      // Throws NullPointerException naming input when input() was never called or was given null,
      // before the constructor repeats the same check.
      Utils.checkNotNull(input, "input == null");
      return new CancelEmailChangeMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The map keeps insertion order. valueMap() returns a read-only view of it, not a copy,
     * so any later put here would show through that view.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final ClientMutationInput input;

    public Variables(ClientMutationInput input) {
      this.input = input;
      // Registers the input under the key "input", the variable name used by the document and by
      // the field arguments in Data.
      this.valueMap.put("input", input);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes input as a nested object through its own marshaller; the key must match $input
          // in the query document.
          writer.writeObject("input", input.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response; it holds the cancelEmailChange object, which may be null because its
   * field is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Single root field whose argument map points input at the variable named input; the true flag
     * marks the field as optional.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("cancelEmailChange", "cancelEmailChange", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.emptyList())
    };

    public final CancelEmailChangeMutation.CancelEmailChange cancelEmailChange;

    public Data(CancelEmailChangeMutation.CancelEmailChange cancelEmailChange) {
      this.cancelEmailChange = cancelEmailChange;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null instead of calling a marshaller when the object is absent, which matches
          // the optional field definition.
          writer.writeObject(RESPONSE_FIELDS[0], cancelEmailChange != null ? cancelEmailChange.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and stored in the volatile field; later calls return the stored
      // string.
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("cancelEmailChange=").append(cancelEmailChange);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelEmailChangeMutation.Data) {
        CancelEmailChangeMutation.Data that = (CancelEmailChangeMutation.Data) o;
        // Null-aware comparison: two Data objects that both hold a null cancelEmailChange are
        // equal.
        return ((this.cancelEmailChange == null) ? (that.cancelEmailChange == null) : this.cancelEmailChange.equals(that.cancelEmailChange));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. $hashCode is written before the flag, so through volatile
      // ordering a thread that sees the flag set also sees the value. With a null child, h = 1 *
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (cancelEmailChange == null) ? 0 : cancelEmailChange.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString and hashCode: transient keeps them out of Java serialization, and
     * volatile publishes them across threads.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public static final class DataMapper implements ResponseFieldMapper<CancelEmailChangeMutation.Data> {
      /**
       * One mapper serves every map call; CancelEmailChangeMapper has no fields, so reusing it
       * carries no state between responses.
       */
      public final CancelEmailChangeMutation.CancelEmailChange.CancelEmailChangeMapper cancelEmailChangeFieldMapper = new CancelEmailChangeMutation.CancelEmailChange.CancelEmailChangeMapper();

      @Override
      public CancelEmailChangeMutation.Data map(ResponseReader reader) {
        // The nested ObjectReader hands the sub-reader to CancelEmailChangeMapper, and the result
        // goes into Data; Data accepts null for this field.
        final CancelEmailChangeMutation.CancelEmailChange cancelEmailChange = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CancelEmailChangeMutation.CancelEmailChange>() {
          @Override
          public CancelEmailChangeMutation.CancelEmailChange read(ResponseReader reader) {
            return cancelEmailChangeFieldMapper.map(reader);
          }
        });
        return new CancelEmailChangeMutation.Data(cancelEmailChange);
      }
    }
  }

  /**
   * Payload of the mutation. Both fields are required, and the constructor throws
   * NullPointerException if the response lacks either one.
   */
  public static class CancelEmailChange {
    /**
     * Order matters: index 0 is __typename and index 1 is clientMutationId, and both the
     * marshaller and the mapper address the fields by these indices.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("clientMutationId", "clientMutationId", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String clientMutationId;

    public CancelEmailChange(String typename, String clientMutationId) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeString(RESPONSE_FIELDS[1], clientMutationId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("CancelEmailChange{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("clientMutationId=").append(clientMutationId);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelEmailChangeMutation.CancelEmailChange) {
        CancelEmailChangeMutation.CancelEmailChange that = (CancelEmailChangeMutation.CancelEmailChange) o;
        // No null checks are needed because the constructor guarantees both strings are non-null.
        return this.typename.equals(that.typename)
         && this.clientMutationId.equals(that.clientMutationId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field form of the same scheme: h starts at 1, and for each field it is multiplied by
      // 1000003 and then XORed with that field's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= clientMutationId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public static final class CancelEmailChangeMapper implements ResponseFieldMapper<CancelEmailChangeMutation.CancelEmailChange> {
      @Override
      public CancelEmailChangeMutation.CancelEmailChange map(ResponseReader reader) {
        // Reads the fields in declaration order; a null from either read makes the constructor
        // throw.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String clientMutationId = reader.readString(RESPONSE_FIELDS[1]);
        return new CancelEmailChangeMutation.CancelEmailChange(typename, clientMutationId);
      }
    }
  }
}
