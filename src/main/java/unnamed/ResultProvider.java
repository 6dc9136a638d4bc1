/*
 * Supplies a ContentHolder through getValue, declared never to be null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultProvider {
    @NonNull
    ContentHolder getValue();
}
