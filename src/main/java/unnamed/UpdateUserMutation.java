/*
 * Defines one GraphQL mutation for the Apollo runtime: the minified query text, a fixed operation
 * id and name, and a Variables object holding the single required input. composeRequestBody passes
 * the whole operation to OperationRequestBodyComposer together with the caller's flags. A response
 * is parsed top-down: Data.Mapper calls UpdateUserPayload.Mapper, which calls User.Mapper, which
 * calls Cover.Mapper, and each reads its fields in the order of its own FIELDS array. Each
 * marshaller writes them back in that same order. The response classes are immutable and cache
 * toString and hashCode lazily in volatile fields.
 */
package unnamed;

import com.apollographql.apollo.api.*;
import com.apollographql.apollo.api.internal.*;
import okio.ByteString;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateUserMutation extends OperationDefaults<UpdateUserMutation.Data, UpdateUserMutation.Data, UpdateUserMutation.Variables> implements Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, UpdateUserMutation.Variables> {
  /**
   * Minified once, at class initialisation. The selection set here lines up with the FIELDS arrays
   * of Data, UpdateUserPayload, User and Cover. A field added to this text is not read unless a
   * ResponseField and a mapper line are added for it too.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation UpdateUser($input: UpdateUserMutationInput!) {\n"
          + "  updateUser(input: $input) {\n"
          + "    __typename\n"
          + "    clientMutationId\n"
          + "    user {\n"
          + "      __typename\n"
          + "      userID\n"
          + "      avatarUrl\n"
          + "      cover {\n"
          + "        __typename\n"
          + "        fullUrl\n"
          + "        coverPosition\n"
          + "      }\n"
          + "      passwordDefined\n"
          + "      pendingEmail\n"
          + "      birthdate\n"
          + "      verified\n"
          + "      cityID\n"
          + "      cityName\n"
          + "      countryID\n"
          + "      countryName\n"
          + "      email\n"
          + "      id\n"
          + "      name\n"
          + "      stateID\n"
          + "      stateInitials\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * The name returned here is the same one the query text declares after the mutation keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "UpdateUser";
    }
  };

  /**
   * Returned as it stands by operationId() on every instance; it does not depend on the variables.
   */
  public static final String OPERATION_ID = "84b439ef88f44d42ec03472c1f13092523207eb163fa93bb6a34e32646124ec1";

  /**
   * Built once in the constructor and then returned as the same object by every variables() call.
   */
  public final UpdateUserMutation.Variables variables;

  /**
   * A null input is rejected here, so the serializer in Variables can call input.marshaller() without
   * its own null check when built through this class.
   */
  public UpdateUserMutation (UpdateUserInput input) {
    Utils.checkNotNull(input, "input == null");
    // Variables keeps the same input reference both in its field and in its value map.
    variables = new UpdateUserMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateUserMutation.Data wrapData(UpdateUserMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<UpdateUserMutation.Data> responseFieldMapper() {
    return new UpdateUserMutation.Data.Mapper();
  }

  @Override
  public UpdateUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters context) {
    // The flags pass through unchanged, so the composer decides whether the query text, the
    // operation id or both go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, context);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging object: input can be set any number of times, and only build() checks it.
   */
  public static final class Builder {
    public UpdateUserInput input;

    public Builder setInput(UpdateUserInput input) {
      this.input = input;
      return this;
    }

    public UpdateUserMutation build() {
      // Checks for null before the constructor checks again, so a missing input fails here with
      // the message "input == null".
      Utils.checkNotNull(input, "input == null");
      return new UpdateUserMutation(input);
    }
  }

  /**
   * Exposes the one variable in two forms: as an insertion-ordered map for valueMap() and as a
   * marshaller for the request writer.
   */
  public static final class Variables extends Operation.Variables {
    public final UpdateUserInput input;

    /**
     * Transient, so Java serialization skips the map while the input field itself is still
     * written.
     */
    public final transient Map<String, Object> variableValues;

    public Variables(UpdateUserInput input) {
      this.variableValues = new LinkedHashMap<>();
      this.input = input;
      this.variableValues.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wrapped as read-only so callers cannot add or replace variables; the backing map is never
      // changed after construction.
      return Collections.unmodifiableMap(variableValues);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // input.marshaller() runs only when the writer invokes marshal, so the input is
          // serialized at request time and not when Variables is created.
          writer.writeObject("input", input.marshaller());
        }
      }
      ;
    }
  }

  /**
   * Root of the response; its only field, updateUser, may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map says the server takes the "input" argument from the request variable named
     * input. The true flag marks the field as optional, which is why Data accepts null.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("updateUser", "updateUser", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.emptyList())
    };

    public final UpdateUserPayload updateUser;

    /**
     * These three caches are filled on first use and never cleared; the final fields make
     * recomputing unnecessary.
     */
    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Data (UpdateUserPayload updateUser) {
      this.updateUser = updateUser;
    }

    public UpdateUserPayload updateUser() {
      return this.updateUser;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as a null object and not skipped, so the key stays in the
          // output.
          writer.writeObject(FIELDS[0], updateUser != null ? updateUser.marshaller() : null);
        }
      }
      ;
    }

    @Override
    public String toString() {
      // Two threads can both build the string at once, but they produce identical text from the
      // final fields, so the race is harmless.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateUser=" + updateUser
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison: two Data objects with null payloads are equal.
        return ((this.updateUser == null) ? (that.updateUser == null) : this.updateUser.equals(that.updateUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Trace with a null payload: h = 1 * 1000003 = 1000003, then XOR with 0 leaves 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateUser == null) ? 0 : updateUser.hashCode();
        // The hash is stored before the volatile flag is set, so any thread that reads the flag as
        // true also sees the stored hash.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.Data> {
      public final UpdateUserPayload.Mapper updateUserFieldMapper = new UpdateUserPayload.Mapper();

      @Override
      public UpdateUserMutation.Data map(ResponseReader reader) {
        // readObject hands a nested reader to this callback, which delegates to the single mapper
        // instance created with this Mapper.
        UpdateUserPayload updateUser = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<UpdateUserPayload>() {
          @Override
          public UpdateUserPayload read(ResponseReader reader) {
            return updateUserFieldMapper.map(reader);
          }
        });
        // Data accepts a null payload here because its constructor does no null check.
        return new UpdateUserMutation.Data(updateUser);
      }
    }
  }

  /**
   * Payload of the mutation: typename and clientMutationId are required by the constructor, while
   * user may be null.
   */
  public static class UpdateUserPayload {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("clientMutationId", "clientMutationId", null, false, Collections.emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String clientMutationId;

    public final User user;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public UpdateUserPayload (String typename, String clientMutationId, User user) {
      // checkNotNull returns its argument, so each field is validated and assigned in one step.
      // When both are null, typename is checked first and its message is the one reported.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      this.user = user;
    }

    public User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The write order follows FIELDS indices 0 to 2, which is also the order the mapper
          // reads them.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], clientMutationId);
          writer.writeObject(FIELDS[2], user != null ? user.marshaller() : null);
        }
      }
      ;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateUser{"
          + "__typename=" + typename + ", "
          + "clientMutationId=" + clientMutationId + ", "
          + "user=" + user
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateUserPayload) {
        UpdateUserPayload that = (UpdateUserPayload) o;
        // typename and clientMutationId are compared without a null guard because the constructor
        // already rejects null for both.
        return this.typename.equals(that.typename)
         && this.clientMutationId.equals(that.clientMutationId)
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // h = ((1000003 ^ t) * 1000003 ^ c) * 1000003 ^ u, where a null user adds 0 at the last
        // step. int overflow simply wraps, which is acceptable for a hash.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= clientMutationId.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.UpdateUserPayload> {
      public final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public UpdateUserMutation.UpdateUserPayload map(ResponseReader reader) {
        // A null from either readString reaches the constructor, and its checkNotNull throws
        // there.
        String __typename = reader.readString(FIELDS[0]);
        String clientMutationId = reader.readString(FIELDS[1]);
        // user is declared optional in FIELDS, so a null result is passed on and stored as it is.
        User user = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new UpdateUserMutation.UpdateUserPayload(__typename, clientMutationId, user);
      }
    }
  }

  /**
   * Profile of the updated user. typename, avatarUrl, birthdate, countryName, id and name are
   * checked for null, and userID and countryID are primitive ints; every other field is optional.
   */
  public static class User {
    /**
     * Both the marshaller and the mapper address these entries by index (0 to 16), so inserting or
     * reordering an entry means updating both of them and the constructor argument order.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("userID", "userID", null, false, Collections.emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, false, Collections.emptyList()),
      ResponseField.forObject("cover", "cover", null, true, Collections.emptyList()),
      ResponseField.forBoolean("passwordDefined", "passwordDefined", null, true, Collections.emptyList()),
      ResponseField.forString("pendingEmail", "pendingEmail", null, true, Collections.emptyList()),
      ResponseField.forString("birthdate", "birthdate", null, false, Collections.emptyList()),
      ResponseField.forBoolean("verified", "verified", null, true, Collections.emptyList()),
      ResponseField.forInt("cityID", "cityID", null, true, Collections.emptyList()),
      ResponseField.forString("cityName", "cityName", null, true, Collections.emptyList()),
      ResponseField.forInt("countryID", "countryID", null, false, Collections.emptyList()),
      ResponseField.forString("countryName", "countryName", null, false, Collections.emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forInt("stateID", "stateID", null, true, Collections.emptyList()),
      ResponseField.forString("stateInitials", "stateInitials", null, true, Collections.emptyList())
    };

    public final String typename;

    /**
     * Primitive int: with no null state, equals compares it with == and hashCode XORs it in
     * directly.
     */
    public final int userID;

    public final String avatarUrl;

    public final Cover cover;

    /**
     * Boxed types here and on the other optional fields keep null apart from false or 0.
     */
    public final Boolean passwordDefined;

    public final String pendingEmail;

    public final String birthdate;

    public final Boolean verified;

    public final Integer cityID;

    public final String cityName;

    public final int countryID;

    public final String countryName;

    public final String email;

    public final String id;

    public final String name;

    public final Integer stateID;

    public final String stateInitials;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * The parameters follow the FIELDS order, which is also the order the mapper reads the fields.
     */
    public User (String typename, int userID, String avatarUrl,
        Cover cover, Boolean passwordDefined, String pendingEmail,
        String birthdate, Boolean verified, Integer cityID,
        String cityName, int countryID, String countryName, String email,
        String id, String name, Integer stateID,
        String stateInitials) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.userID = userID;
      this.avatarUrl = Utils.checkNotNull(avatarUrl, "avatarUrl == null");
      this.cover = cover;
      this.passwordDefined = passwordDefined;
      this.pendingEmail = pendingEmail;
      this.birthdate = Utils.checkNotNull(birthdate, "birthdate == null");
      this.verified = verified;
      this.cityID = cityID;
      this.cityName = cityName;
      this.countryID = countryID;
      this.countryName = Utils.checkNotNull(countryName, "countryName == null");
      this.email = email;
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.stateID = stateID;
      this.stateInitials = stateInitials;
    }

    public int userID() {
      return this.userID;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public Cover cover() {
      return this.cover;
    }

    public Boolean passwordDefined() {
      return this.passwordDefined;
    }

    public String pendingEmail() {
      return this.pendingEmail;
    }

    public String birthdate() {
      return this.birthdate;
    }

    public Boolean verified() {
      return this.verified;
    }

    public Integer cityID() {
      return this.cityID;
    }

    public String cityName() {
      return this.cityName;
    }

    public int countryID() {
      return this.countryID;
    }

    public String countryName() {
      return this.countryName;
    }

    public String email() {
      return this.email;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public Integer stateID() {
      return this.stateID;
    }

    public String stateInitials() {
      return this.stateInitials;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], userID);
          writer.writeString(FIELDS[2], avatarUrl);
          writer.writeObject(FIELDS[3], cover != null ? cover.marshaller() : null);
          // Optional booleans and ints are passed through as boxed values, so a null is written as
          // null.
          writer.writeBoolean(FIELDS[4], passwordDefined);
          writer.writeString(FIELDS[5], pendingEmail);
          writer.writeString(FIELDS[6], birthdate);
          writer.writeBoolean(FIELDS[7], verified);
          writer.writeInt(FIELDS[8], cityID);
          writer.writeString(FIELDS[9], cityName);
          writer.writeInt(FIELDS[10], countryID);
          writer.writeString(FIELDS[11], countryName);
          writer.writeString(FIELDS[12], email);
          // The cast is needed because writeCustom takes a CustomTypeField; entry 13 was built
          // with forCustomType, so the cast holds as long as the array order is kept.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[13], id);
          writer.writeString(FIELDS[14], name);
          writer.writeInt(FIELDS[15], stateID);
          writer.writeString(FIELDS[16], stateInitials);
        }
      }
      ;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Cached after the first call. Optional fields print as "null" through string
        // concatenation instead of throwing.
        cachedToString = "User{"
          + "__typename=" + typename + ", "
          + "userID=" + userID + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "cover=" + cover + ", "
          + "passwordDefined=" + passwordDefined + ", "
          + "pendingEmail=" + pendingEmail + ", "
          + "birthdate=" + birthdate + ", "
          + "verified=" + verified + ", "
          + "cityID=" + cityID + ", "
          + "cityName=" + cityName + ", "
          + "countryID=" + countryID + ", "
          + "countryName=" + countryName + ", "
          + "email=" + email + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "stateID=" + stateID + ", "
          + "stateInitials=" + stateInitials
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // Primitives use ==, constructor-checked strings call equals directly, and optional fields
        // use the null-aware pattern, so two nulls count as equal.
        return this.typename.equals(that.typename)
         && this.userID == that.userID
         && this.avatarUrl.equals(that.avatarUrl)
         && ((this.cover == null) ? (that.cover == null) : this.cover.equals(that.cover))
         && ((this.passwordDefined == null) ? (that.passwordDefined == null) : this.passwordDefined.equals(that.passwordDefined))
         && ((this.pendingEmail == null) ? (that.pendingEmail == null) : this.pendingEmail.equals(that.pendingEmail))
         && this.birthdate.equals(that.birthdate)
         && ((this.verified == null) ? (that.verified == null) : this.verified.equals(that.verified))
         && ((this.cityID == null) ? (that.cityID == null) : this.cityID.equals(that.cityID))
         && ((this.cityName == null) ? (that.cityName == null) : this.cityName.equals(that.cityName))
         && this.countryID == that.countryID
         && this.countryName.equals(that.countryName)
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.stateID == null) ? (that.stateID == null) : this.stateID.equals(that.stateID))
         && ((this.stateInitials == null) ? (that.stateInitials == null) : this.stateInitials.equals(that.stateInitials));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // The fields are mixed in FIELDS order, each step multiplying by 1000003 and then XORing.
        // For example, after typename, h is multiplied and XORed with userID 5, so only the low
        // bits of that step change.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= userID;
        h *= 1000003;
        h ^= avatarUrl.hashCode();
        h *= 1000003;
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= (passwordDefined == null) ? 0 : passwordDefined.hashCode();
        h *= 1000003;
        h ^= (pendingEmail == null) ? 0 : pendingEmail.hashCode();
        h *= 1000003;
        h ^= birthdate.hashCode();
        h *= 1000003;
        h ^= (verified == null) ? 0 : verified.hashCode();
        h *= 1000003;
        h ^= (cityID == null) ? 0 : cityID.hashCode();
        h *= 1000003;
        h ^= (cityName == null) ? 0 : cityName.hashCode();
        h *= 1000003;
        h ^= countryID;
        h *= 1000003;
        h ^= countryName.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (stateID == null) ? 0 : stateID.hashCode();
        h *= 1000003;
        h ^= (stateInitials == null) ? 0 : stateInitials.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.User> {
      public final Cover.Mapper coverFieldMapper = new Cover.Mapper();

      @Override
      public UpdateUserMutation.User map(ResponseReader reader) {
        String __typename = reader.readString(FIELDS[0]);
        // readInt yields an Integer that is unboxed into int here, so a null value would throw
        // before the constructor; countryID is unboxed the same way.
        int userID = reader.readInt(FIELDS[1]);
        String avatarUrl = reader.readString(FIELDS[2]);
        Cover cover = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Cover>() {
          @Override
          public Cover read(ResponseReader reader) {
            return coverFieldMapper.map(reader);
          }
        });
        Boolean passwordDefined = reader.readBoolean(FIELDS[4]);
        String pendingEmail = reader.readString(FIELDS[5]);
        String birthdate = reader.readString(FIELDS[6]);
        Boolean verified = reader.readBoolean(FIELDS[7]);
        // Kept boxed, so an absent cityID stays null; stateID is handled the same way.
        Integer cityID = reader.readInt(FIELDS[8]);
        String cityName = reader.readString(FIELDS[9]);
        int countryID = reader.readInt(FIELDS[10]);
        String countryName = reader.readString(FIELDS[11]);
        String email = reader.readString(FIELDS[12]);
        // readCustomType returns a generic object, and the cast expects the adapter for the ID
        // type to produce a String; any other type throws ClassCastException.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[13]);
        String name = reader.readString(FIELDS[14]);
        Integer stateID = reader.readInt(FIELDS[15]);
        String stateInitials = reader.readString(FIELDS[16]);
        return new UpdateUserMutation.User(__typename, userID, avatarUrl, cover, passwordDefined, pendingEmail, birthdate, verified, cityID, cityName, countryID, countryName, email, id, name, stateID, stateInitials);
      }
    }
  }

  /**
   * Cover image data; all three fields are required, and coverPosition is a primitive double.
   */
  public static class Cover {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("fullUrl", "fullUrl", null, false, Collections.emptyList()),
      ResponseField.forDouble("coverPosition", "coverPosition", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String fullUrl;

    public final double coverPosition;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Cover (String typename, String fullUrl, double coverPosition) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fullUrl = Utils.checkNotNull(fullUrl, "fullUrl == null");
      this.coverPosition = coverPosition;
    }

    public String fullUrl() {
      return this.fullUrl;
    }

    public double coverPosition() {
      return this.coverPosition;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], fullUrl);
          // The primitive double is boxed automatically for the writer.
          writer.writeDouble(FIELDS[2], coverPosition);
        }
      }
      ;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Cover{"
          + "__typename=" + typename + ", "
          + "fullUrl=" + fullUrl + ", "
          + "coverPosition=" + coverPosition
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Cover) {
        Cover that = (Cover) o;
        // Compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0; this matches
        // Double.hashCode, which hashCode uses below.
        return this.typename.equals(that.typename)
         && this.fullUrl.equals(that.fullUrl)
         && Double.doubleToLongBits(this.coverPosition) == Double.doubleToLongBits(that.coverPosition);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fullUrl.hashCode();
        h *= 1000003;
        // Double.hashCode folds the same bit pattern that equals compares, so equal covers always
        // hash alike.
        h ^= Double.valueOf(coverPosition).hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.Cover> {
      @Override
      public UpdateUserMutation.Cover map(ResponseReader reader) {
        String __typename = reader.readString(FIELDS[0]);
        String fullUrl = reader.readString(FIELDS[1]);
        // readDouble's boxed result is unboxed into double, so this field must be present.
        double coverPosition = reader.readDouble(FIELDS[2]);
        return new UpdateUserMutation.Cover(__typename, fullUrl, coverPosition);
      }
    }
  }
}
