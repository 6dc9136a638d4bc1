/*
 * Builds a Strategy from two flags: read from cache, and force refresh.
 */
package unnamed;

public interface ResultFactory<R> {

    Strategy<R> create(boolean fromCache, boolean forceRefresh);
}
