/*
 * Abstract value type with a name, a code and details; EMPTY has code 1 and no name or details,
 * while create gives code 0.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class StatusResult {
    public static final StatusResult EMPTY = new AutoValue_StatusResult(1, null, null);

    public static StatusResult create(String name, String details) {
        return new AutoValue_StatusResult(0, name, details);
    }

    @Nullable
    public abstract String getName();

    public abstract int getCode();

    @Nullable
    public abstract String getDetails();
}
