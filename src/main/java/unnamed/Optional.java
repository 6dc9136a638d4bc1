package unnamed;

import java.util.NoSuchElementException;

/**
 * Null stands for empty, so a null value can never be present.
 */
public final class Optional<T> {

    public final T value;

    public Optional() {
        value = null;
    }

    /**
     * Null is rejected here, so only the no-argument constructor can create an empty Optional.
     */
    public Optional(T input) {
        if (input == null) throw new NullPointerException("value for optional is empty.");
        value = input;
    }

    public static <T> Optional<T> empty() {
        return new Optional<>();
    }

    /**
     * Returns an Optional with the specified present non-<code>null</code> value.
     *
     * @param value the value to be present, which must be non-<code>null</code>
     * @return an Optional with the value present
     * @throws NullPointerException if value is <code>null</code>
     */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    /**
     * Returns an {@code Optional} describing the specified value, if non-null,
     * otherwise returns an empty {@code Optional}.
     *
     * @param value the possibly-null value to describe
     * @return an {@code Optional} with a present value if the specified value
     *         is non-null, otherwise an empty {@code Optional}
     */
    public static <T> Optional<T> ofNullable(T value) {
        // This never throws: null is routed to empty() before of() can reject it.
        return value == null ? empty() : of(value);
    }

    /**
     * If a value is present in this {@code Optional}, returns the value,
     * otherwise throws {@code NoSuchElementException}.
     *
     * @return the non-null value held by this {@code Optional}
     * @throws java.util.NoSuchElementException if there is no value present
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * Return {@code true} if there is a value present, otherwise {@code false}.
     *
     * @return {@code true} if there is a value present, otherwise {@code false}
     */
    public boolean isPresent() {
        // This agrees with get(), which throws exactly when this method returns false.
        return value != null;
    }
}
