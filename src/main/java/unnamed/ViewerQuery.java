/*
 * Defines a GraphQL query with no arguments that requests a viewer object with profile fields and
 * a nested cover, plus immutable models for the result. Apollo gets a DataMapper from
 * responseFieldMapper; it reads the optional viewer through ViewerMapper, which reads the optional
 * cover through CoverMapper, and each layer builds its model from values read in the order of its
 * FIELDS array. The marshaller methods walk the same FIELDS arrays in the same order to write a
 * model back out. Each model caches its hashCode and toString in transient volatile fields the
 * first time they are asked for.
 */
package unnamed;

import com.apollographql.apollo.api.*;
import com.apollographql.apollo.api.internal.*;
import okio.ByteString;
import java.util.Collections;

public final class ViewerQuery
  extends OperationDefaults<ViewerQuery.Data, ViewerQuery.Data, Operation.Variables> implements Query<ViewerQuery.Data, ViewerQuery.Data, Operation.Variables>
{
  /**
   * The selection set here names every field that the FIELDS arrays below read by response name. A
   * field removed from this text would be absent from the response, and the reader would have no
   * value for it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query viewer {\n  viewer {\n    __typename\n    userID\n    avatarUrl\n    birthdate\n    cityID\n    cityName\n    countryID\n    countryName\n    email\n    id\n    name\n    stateID\n    cover {\n      __typename\n      fullUrl\n      coverPosition\n    }\n    stateInitials\n    passwordDefined\n    pendingEmail\n    verified\n  }\n}");
  /**
   * Single shared instance returned by name() for every ViewerQuery.
   */
  public static final OperationName OPERATION_NAME = new OperationName()
  {
    @Override
    public String name()
    {
      return "viewer";
    }
  };
  /**
   * The query declares no arguments, so every instance holds the library's shared empty variables.
   */
  public final Operation.Variables variables = Operation.EMPTY_VARIABLES;
  
  /**
   * Builder has nothing to configure, so builder().build() is the same as new ViewerQuery().
   */
  public static Builder builder()
  {
    return new Builder();
  }
  
  /**
   * Returns a new DataMapper on each call; that mapper is the entry point of the Data, Viewer,
   * Cover mapper chain.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper()
  {
    return new Data.DataMapper();
  }
  
  @Override
  public String queryDocument()
  {
    return QUERY_DOCUMENT;
  }
  
  /**
   * All body composition is delegated to the library composer, and the three arguments are passed
   * through unchanged.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersist, boolean includeDocument, ScalarTypeAdapters adapters)
  {
    return OperationRequestBodyComposer.compose(this, autoPersist, includeDocument, adapters);
  }
  
  @Override
  public String operationId()
  {
    // Constant identifier returned unchanged on every call.
    return "1f2ea3c2e042d60f1ec44acdc970892c3f8dbe6e88255ec625a23851235d8747";
  }
  
  @Override
  public Operation.Variables variables()
  {
    return this.variables;
  }
  
  /**
   * Data is used as both the data type and the wrapped type, so the result is returned as-is.
   */
  @Override
  public Data wrapData(Data data)
  {
    return data;
  }
  
  @Override
  public OperationName name()
  {
    return OPERATION_NAME;
  }
  
  public static final class Builder
  {
    public ViewerQuery build()
    {
      return new ViewerQuery();
    }
  }
  
  /**
   * Immutable cover of a viewer; the constructor rejects a null typename or fullUrl, and
   * coverPosition is a primitive, so it can never be null.
   */
  public static class Cover
  {
    /**
     * Positions 0 to 2 are relied on by marshal and CoverMapper, so reordering this array changes
     * what they read and write; all three fields are marked non-optional.
     */
    public static final ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("fullUrl", "fullUrl", null, false, Collections.emptyList()), ResponseField.forDouble("coverPosition", "coverPosition", null, false, Collections.emptyList()) };
    public final double coverPosition;
    public final String fullUrl;
    public final String typename;
    /**
     * Lazily filled caches. Transient keeps them out of serialization, and volatile makes a
     * written value visible to other threads; two threads racing here only compute the same value
     * twice.
     */
    public transient volatile String $toString;
    public transient volatile boolean hashCodeCalculated;
    public transient volatile int hashCode;
    
    public Cover(String typename, String fullUrl, double coverPosition)
    {
      // checkNotNull throws with the given message on null, so a cover missing these values fails
      // at construction instead of later.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fullUrl = Utils.checkNotNull(fullUrl, "fullUrl == null");
      this.coverPosition = coverPosition;
    }
    
    public double getCoverPosition()
    {
      return this.coverPosition;
    }
    
    public String getFullUrl()
    {
      return this.fullUrl;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        @Override
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(ViewerQuery.Cover.FIELDS[0], ViewerQuery.Cover.this.typename);
          writer.writeString(ViewerQuery.Cover.FIELDS[1], ViewerQuery.Cover.this.fullUrl);
          // The writer takes a boxed Double, so the primitive is boxed here.
          writer.writeDouble(ViewerQuery.Cover.FIELDS[2], Double.valueOf(ViewerQuery.Cover.this.coverPosition));
        }
      };
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (other == this) {
        return true;
      }
      if ((other instanceof Cover))
      {
        Cover that = (Cover)other;
        // Comparing doubleToLongBits makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches Double.hashCode used below, so equal covers always hash alike.
        if ((this.typename.equals(that.typename)) && (this.fullUrl.equals(that.fullUrl)) && (Double.doubleToLongBits(this.coverPosition) == Double.doubleToLongBits(that.coverPosition))) {
          return true;
        }
      }
      return false;
    }
    
    @Override
    public int hashCode()
    {
      // All inputs are final, so the hash is computed once and reused.
      if (!this.hashCodeCalculated)
      {
        // The constant 0xF4243 is 1000003, the same multiplier used in each step; int overflow
        // simply wraps. The result is ((typename.hashCode() ^ 1000003) * 1000003 ^
        // fullUrl.hashCode()) * 1000003 ^ the hash of coverPosition.
        this.hashCode = ((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fullUrl.hashCode());
        this.hashCode = (this.hashCode * 1000003 ^ Double.valueOf(this.coverPosition).hashCode());
        this.hashCodeCalculated = true;
      }
      return this.hashCode;
    }
    
    @Override
    public String toString()
    {
      // Built on first call and returned from the cache afterwards.
      if (this.$toString == null) {
        this.$toString = ("Cover{__typename=" + this.typename + ", fullUrl=" + this.fullUrl + ", coverPosition=" + this.coverPosition + "}");
      }
      return this.$toString;
    }
    
    public static final class CoverMapper
      implements ResponseFieldMapper<ViewerQuery.Cover>
    {
      @Override
      public ViewerQuery.Cover map(ResponseReader reader)
      {
        String typename = reader.readString(ViewerQuery.Cover.FIELDS[0]);
        String fullUrl = reader.readString(ViewerQuery.Cover.FIELDS[1]);
        // readDouble returns a boxed Double; if the reader gives null for this non-optional field,
        // doubleValue() throws NullPointerException.
        double coverPosition = reader.readDouble(ViewerQuery.Cover.FIELDS[2]).doubleValue();
        return new ViewerQuery.Cover(typename, fullUrl, coverPosition);
      }
    }
  }
  
  /**
   * Root of the response; holds the single viewer object, which may be null.
   */
  public static class Data
    implements Operation.Data
  {
    /**
     * The viewer field is marked optional, so a response may carry no viewer.
     */
    public static final ResponseField[] FIELDS = { ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList()) };
    public final Viewer viewer;
    public transient volatile String $toString;
    public transient volatile boolean hashCodeCalculated;
    public transient volatile int hashCode;
    
    public Data(Viewer viewer)
    {
      // No null check here, unlike the required fields of Viewer and Cover.
      this.viewer = viewer;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        @Override
        public void marshal(ResponseWriter writer)
        {
          ResponseField field = ViewerQuery.Data.FIELDS[0];
          ViewerQuery.Viewer viewer = ViewerQuery.Data.this.viewer;
          // A null viewer is written as a null object; the null check avoids calling marshaller()
          // on null.
          writer.writeObject(field, viewer != null ? viewer.marshaller() : null);
        }
      };
    }
    
    public Viewer getViewer()
    {
      return this.viewer;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (other == this) {
        return true;
      }
      if ((other instanceof Data))
      {
        Data that = (Data)other;
        // Null-safe, so two Data with no viewer are equal.
        return this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer);
      }
      return false;
    }
    
    @Override
    public int hashCode()
    {
      if (!this.hashCodeCalculated)
      {
        int viewerHash = 0;
        if (this.viewer != null) {
          viewerHash = this.viewer.hashCode();
        }
        // With no viewer, viewerHash stays 0 and the hash is 0 ^ 0xF4243 = 1000003.
        this.hashCode = (viewerHash ^ 0xF4243);
        this.hashCodeCalculated = true;
      }
      return this.hashCode;
    }
    
    @Override
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("Data{viewer=" + this.viewer + "}");
      }
      return this.$toString;
    }
    
    public static final class DataMapper
      implements ResponseFieldMapper<ViewerQuery.Data>
    {
      /**
       * One ViewerMapper is created per DataMapper and reused on every map call.
       */
      public final ViewerQuery.Viewer.ViewerMapper viewerFieldMapper = new ViewerQuery.Viewer.ViewerMapper();
      
      @Override
      public ViewerQuery.Data map(ResponseReader reader)
      {
        ViewerQuery.Viewer viewer = reader.readObject(ViewerQuery.Data.FIELDS[0], new ResponseReader.ObjectReader<ViewerQuery.Viewer>()
        {
          @Override
          public ViewerQuery.Viewer read(ResponseReader objectReader)
          {
            // The nested reader is scoped to the viewer object, so ViewerMapper reads the viewer's
            // fields by their own names.
            return ViewerQuery.Data.DataMapper.this.viewerFieldMapper.map(objectReader);
          }
        });
        return new ViewerQuery.Data(viewer);
      }
    }
  }
  
  /**
   * Immutable viewer profile. typename, avatarUrl, birthdate, countryName, id and name are
   * required and checked for null; userId and countryId are primitives; every other field may be
   * null.
   */
  public static class Viewer
  {
    /**
     * Indexes 0 to 16 are used by position in marshal and ViewerMapper, so adding or moving an
     * entry means updating both in step. Entry 9 is built with forCustomType as an ID, and 12 is
     * the nested cover object.
     */
    public static final ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("userID", "userID", null, false, Collections.emptyList()), ResponseField.forString("avatarUrl", "avatarUrl", null, false, Collections.emptyList()), ResponseField.forString("birthdate", "birthdate", null, false, Collections.emptyList()), ResponseField.forInt("cityID", "cityID", null, true, Collections.emptyList()), ResponseField.forString("cityName", "cityName", null, true, Collections.emptyList()), ResponseField.forInt("countryID", "countryID", null, false, Collections.emptyList()), ResponseField.forString("countryName", "countryName", null, false, Collections.emptyList()), ResponseField.forString("email", "email", null, true, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forInt("stateID", "stateID", null, true, Collections.emptyList()), ResponseField.forObject("cover", "cover", null, true, Collections.emptyList()), ResponseField.forString("stateInitials", "stateInitials", null, true, Collections.emptyList()), ResponseField.forBoolean("passwordDefined", "passwordDefined", null, true, Collections.emptyList()), ResponseField.forString("pendingEmail", "pendingEmail", null, true, Collections.emptyList()), ResponseField.forBoolean("verified", "verified", null, true, Collections.emptyList()) };
    public final String avatarUrl;
    public final String birthdate;
    /**
     * Optional numbers and booleans are kept boxed so they can be null; the required ones use
     * primitives.
     */
    public final Integer cityId;
    public final String cityName;
    public final Cover cover;
    public final int countryId;
    public final String countryName;
    public final String email;
    public final String id;
    public final String name;
    public final Boolean passwordDefined;
    public final String pendingEmail;
    public final Integer stateId;
    public final String stateInitials;
    public final String typename;
    public final Boolean verified;
    public final int userId;
    public transient volatile String $toString;
    public transient volatile boolean hashCodeCalculated;
    public transient volatile int hashCode;
    
    public Viewer(String typename, int userId, String avatarUrl, String birthdate, Integer cityId, String cityName, int countryId, String countryName, String email, String id, String name, Integer stateId, Cover cover, String stateInitials, Boolean passwordDefined, String pendingEmail, Boolean verified)
    {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.userId = userId;
      this.avatarUrl = Utils.checkNotNull(avatarUrl, "avatarUrl == null");
      this.birthdate = Utils.checkNotNull(birthdate, "birthdate == null");
      this.cityId = cityId;
      this.cityName = cityName;
      this.countryId = countryId;
      this.countryName = Utils.checkNotNull(countryName, "countryName == null");
      this.email = email;
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.stateId = stateId;
      this.cover = cover;
      this.stateInitials = stateInitials;
      this.passwordDefined = passwordDefined;
      this.pendingEmail = pendingEmail;
      this.verified = verified;
    }
    
    public String getAvatarUrl()
    {
      return this.avatarUrl;
    }
    
    public String getBirthdate()
    {
      return this.birthdate;
    }
    
    public Integer getCityId()
    {
      return this.cityId;
    }
    
    public String getCityName()
    {
      return this.cityName;
    }
    
    public int getCountryId()
    {
      return this.countryId;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (other == this) {
        return true;
      }
      if ((other instanceof Viewer))
      {
        Viewer that = (Viewer)other;
        // Compares all seventeen fields: equals or == for required ones, and a null-safe check for
        // each optional one, where two nulls count as equal.
        if ((this.typename.equals(that.typename)) && (this.userId == that.userId) && (this.avatarUrl.equals(that.avatarUrl)) && (this.birthdate.equals(that.birthdate)) && ((this.cityId == null ? that.cityId == null : this.cityId.equals(that.cityId))) && ((this.cityName == null ? that.cityName == null : this.cityName.equals(that.cityName))) && (this.countryId == that.countryId) && (this.countryName.equals(that.countryName)) && ((this.email == null ? that.email == null : this.email.equals(that.email))) && (this.id.equals(that.id)) && (this.name.equals(that.name)) && ((this.stateId == null ? that.stateId == null : this.stateId.equals(that.stateId))) && ((this.cover == null ? that.cover == null : this.cover.equals(that.cover))) && ((this.stateInitials == null ? that.stateInitials == null : this.stateInitials.equals(that.stateInitials))) && ((this.passwordDefined == null ? that.passwordDefined == null : this.passwordDefined.equals(that.passwordDefined))) && ((this.pendingEmail == null ? that.pendingEmail == null : this.pendingEmail.equals(that.pendingEmail))) && ((this.verified == null ? that.verified == null : this.verified.equals(that.verified)))) {
          return true;
        }
      }
      return false;
    }
    
    public String getCountryName()
    {
      return this.countryName;
    }
    
    public Cover getCover()
    {
      return this.cover;
    }
    
    public String getEmail()
    {
      return this.email;
    }
    
    @Override
    public int hashCode()
    {
      if (!this.hashCodeCalculated)
      {
        // Same chaining as Cover: each step multiplies by 1000003 and XORs in the next field, and
        // an optional field that is null contributes 0.
        int h = this.typename.hashCode() ^ 0xF4243;
        // An int hashes to itself, so userId is XORed in directly; for example, userId 5 just
        // flips the low bits of h * 1000003 by 5.
        h = h * 1000003 ^ this.userId;
        h = h * 1000003 ^ this.avatarUrl.hashCode();
        h = h * 1000003 ^ this.birthdate.hashCode();
        h = h * 1000003 ^ (this.cityId == null ? 0 : this.cityId.hashCode());
        h = h * 1000003 ^ (this.cityName == null ? 0 : this.cityName.hashCode());
        h = h * 1000003 ^ this.countryId;
        h = h * 1000003 ^ this.countryName.hashCode();
        h = h * 1000003 ^ (this.email == null ? 0 : this.email.hashCode());
        h = h * 1000003 ^ this.id.hashCode();
        h = h * 1000003 ^ this.name.hashCode();
        h = h * 1000003 ^ (this.stateId == null ? 0 : this.stateId.hashCode());
        h = h * 1000003 ^ (this.cover == null ? 0 : this.cover.hashCode());
        h = h * 1000003 ^ (this.stateInitials == null ? 0 : this.stateInitials.hashCode());
        h = h * 1000003 ^ (this.passwordDefined == null ? 0 : this.passwordDefined.hashCode());
        h = h * 1000003 ^ (this.pendingEmail == null ? 0 : this.pendingEmail.hashCode());
        h = h * 1000003 ^ (this.verified == null ? 0 : this.verified.hashCode());
        this.hashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.hashCode;
    }
    
    public String getId()
    {
      return this.id;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        @Override
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(ViewerQuery.Viewer.FIELDS[0], ViewerQuery.Viewer.this.typename);
          writer.writeInt(ViewerQuery.Viewer.FIELDS[1], Integer.valueOf(ViewerQuery.Viewer.this.userId));
          writer.writeString(ViewerQuery.Viewer.FIELDS[2], ViewerQuery.Viewer.this.avatarUrl);
          writer.writeString(ViewerQuery.Viewer.FIELDS[3], ViewerQuery.Viewer.this.birthdate);
          // The boxed Integer is passed as-is, so a null cityId is written as null; the same holds
          // for the other optional fields below.
          writer.writeInt(ViewerQuery.Viewer.FIELDS[4], ViewerQuery.Viewer.this.cityId);
          writer.writeString(ViewerQuery.Viewer.FIELDS[5], ViewerQuery.Viewer.this.cityName);
          writer.writeInt(ViewerQuery.Viewer.FIELDS[6], Integer.valueOf(ViewerQuery.Viewer.this.countryId));
          writer.writeString(ViewerQuery.Viewer.FIELDS[7], ViewerQuery.Viewer.this.countryName);
          writer.writeString(ViewerQuery.Viewer.FIELDS[8], ViewerQuery.Viewer.this.email);
          // writeCustom needs a CustomTypeField; the cast holds because FIELDS[9] was created with
          // forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField)ViewerQuery.Viewer.FIELDS[9], ViewerQuery.Viewer.this.id);
          writer.writeString(ViewerQuery.Viewer.FIELDS[10], ViewerQuery.Viewer.this.name);
          writer.writeInt(ViewerQuery.Viewer.FIELDS[11], ViewerQuery.Viewer.this.stateId);
          ResponseField coverField = ViewerQuery.Viewer.FIELDS[12];
          ViewerQuery.Cover cover = ViewerQuery.Viewer.this.cover;
          // As in Data, a null cover is written as a null object without calling marshaller().
          writer.writeObject(coverField, cover != null ? cover.marshaller() : null);
          writer.writeString(ViewerQuery.Viewer.FIELDS[13], ViewerQuery.Viewer.this.stateInitials);
          writer.writeBoolean(ViewerQuery.Viewer.FIELDS[14], ViewerQuery.Viewer.this.passwordDefined);
          writer.writeString(ViewerQuery.Viewer.FIELDS[15], ViewerQuery.Viewer.this.pendingEmail);
          writer.writeBoolean(ViewerQuery.Viewer.FIELDS[16], ViewerQuery.Viewer.this.verified);
        }
      };
    }
    
    public String getName()
    {
      return this.name;
    }
    
    public Boolean getPasswordDefined()
    {
      return this.passwordDefined;
    }
    
    public String getPendingEmail()
    {
      return this.pendingEmail;
    }
    
    public Integer getStateId()
    {
      return this.stateId;
    }
    
    public String getStateInitials()
    {
      return this.stateInitials;
    }
    
    public int getUserId()
    {
      return this.userId;
    }
    
    public Boolean getVerified()
    {
      return this.verified;
    }
    
    @Override
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("Viewer{__typename=" + this.typename + ", userID=" + this.userId + ", avatarUrl=" + this.avatarUrl + ", birthdate=" + this.birthdate + ", cityID=" + this.cityId + ", cityName=" + this.cityName + ", countryID=" + this.countryId + ", countryName=" + this.countryName + ", email=" + this.email + ", id=" + this.id + ", name=" + this.name + ", stateID=" + this.stateId + ", cover=" + this.cover + ", stateInitials=" + this.stateInitials + ", passwordDefined=" + this.passwordDefined + ", pendingEmail=" + this.pendingEmail + ", verified=" + this.verified + "}");
      }
      return this.$toString;
    }
    
    public static final class ViewerMapper
      implements ResponseFieldMapper<ViewerQuery.Viewer>
    {
      /**
       * One CoverMapper is created per ViewerMapper and reused for every cover it reads.
       */
      public final ViewerQuery.Cover.CoverMapper coverFieldMapper = new ViewerQuery.Cover.CoverMapper();
      
      @Override
      public ViewerQuery.Viewer map(ResponseReader reader)
      {
        String typename = reader.readString(ViewerQuery.Viewer.FIELDS[0]);
        // intValue() unboxes the result; a null for this non-optional field would throw
        // NullPointerException. countryId below behaves the same way.
        int userId = reader.readInt(ViewerQuery.Viewer.FIELDS[1]).intValue();
        String avatarUrl = reader.readString(ViewerQuery.Viewer.FIELDS[2]);
        String birthdate = reader.readString(ViewerQuery.Viewer.FIELDS[3]);
        // Optional ints stay boxed, so a missing city id stays null.
        Integer cityId = reader.readInt(ViewerQuery.Viewer.FIELDS[4]);
        String cityName = reader.readString(ViewerQuery.Viewer.FIELDS[5]);
        int countryId = reader.readInt(ViewerQuery.Viewer.FIELDS[6]).intValue();
        String countryName = reader.readString(ViewerQuery.Viewer.FIELDS[7]);
        String email = reader.readString(ViewerQuery.Viewer.FIELDS[8]);
        // The value from readCustomType is cast to String, and a scalar adapter that returned
        // another type would fail here with ClassCastException.
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)ViewerQuery.Viewer.FIELDS[9]);
        String name = reader.readString(ViewerQuery.Viewer.FIELDS[10]);
        Integer stateId = reader.readInt(ViewerQuery.Viewer.FIELDS[11]);
        ViewerQuery.Cover cover = reader.readObject(ViewerQuery.Viewer.FIELDS[12], new ResponseReader.ObjectReader<ViewerQuery.Cover>()
        {
          @Override
          public ViewerQuery.Cover read(ResponseReader objectReader)
          {
            return ViewerQuery.Viewer.ViewerMapper.this.coverFieldMapper.map(objectReader);
          }
        });
        String stateInitials = reader.readString(ViewerQuery.Viewer.FIELDS[13]);
        Boolean passwordDefined = reader.readBoolean(ViewerQuery.Viewer.FIELDS[14]);
        String pendingEmail = reader.readString(ViewerQuery.Viewer.FIELDS[15]);
        Boolean verified = reader.readBoolean(ViewerQuery.Viewer.FIELDS[16]);
        // The constructor then rejects nulls in the required string fields, so a response missing
        // any of them fails at this point.
        return new ViewerQuery.Viewer(typename, userId, avatarUrl, birthdate, cityId, cityName, countryId, countryName, email, id, name, stateId, cover, stateInitials, passwordDefined, pendingEmail, verified);
      }
    }
  }
}
