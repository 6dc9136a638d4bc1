package unnamed;

/** Null-check helpers. */
public final class Preconditions4 {
  /**
   * Checks that the reference passed as an argument of this method is not null, and if it's not,
   * returns it.
   *
   * @throws NullPointerException if the reference is null
   */
  public static <T> T requireNonNullObject(final T reference) {
    if (reference == null) {
      // No detail message, so only the stack trace shows which reference was null.
      throw new NullPointerException();
    } else {
      return reference;
    }
  }

  /**
   * Checks that the reference passed as an argument of this method is not null, and if it's not,
   * returns it.
   *
   * @param message detail message to be used in the event that a {@code NullPointerException} is
   *     thrown
   * @throws NullPointerException if the reference is null
   */
  public static <T> T requireNonNullWithMessage(final T reference, String message) {
    if (reference == null) {
      // A null message yields an exception with no detail message.
      throw new NullPointerException(message);
    } else {
      return reference;
    }
  }

  /**
   * Checks that the reference passed as an argument of this method has been set.
   *
   * @param x the reference to check
   * @param clazz {@code Class} whose name is used in the error message
   * @throws IllegalStateException if the reference is null
   */
  public static <T> void checkSet(final T x, final Class<T> clazz) {
    if (x == null) {
      // Throws IllegalStateException, not NullPointerException; an anonymous class has no
      // canonical name, giving "null must be set".
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }
}
