package unnamed;

import com.google.protobuf.MapFieldSchema;
import com.google.protobuf.MapFieldSchemaLite;

/** Holds the full and the lite map field schema. */
public final class ProtobufSchemas {

  /**
   * Null if loadFullSchema failed, so callers of getFullSchema() must handle null.
   */
  public static final MapFieldSchema FULL_SCHEMA = loadFullSchema();
  public static final MapFieldSchema LITE_SCHEMA = new MapFieldSchemaLite();

  public static MapFieldSchema getFullSchema() {
    return FULL_SCHEMA;
  }

  public static MapFieldSchema getLiteSchema() {
    return LITE_SCHEMA;
  }

  // Returns null when the full protobuf runtime is not on the classpath.
  public static MapFieldSchema loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Any Exception from the lookup or the constructor gives null, not only a missing class.
      return null;
    }
  }
}
