/*
 * Static factory that returns a new QueryBuilder.Builder on each get call.
 */
package unnamed;

public final class BuilderFactory implements Provider2 {
  public static QueryBuilder.Builder get() {
    return new QueryBuilder.Builder();
  }
}
