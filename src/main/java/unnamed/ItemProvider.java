/*
 * BaseProvider that also exposes a set of Encoding items.
 */
package unnamed;

import java.util.Set;

public interface ItemProvider extends BaseProvider {
    Set<Encoding> getItems();
}
