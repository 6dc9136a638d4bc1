package unnamed

/**
 * Decides whether two ListItemMarker values count as equal.
 */
public interface TypeEqualityChecker {
   public abstract fun areEqual(first: ListItemMarker, second: ListItemMarker): Boolean
}
