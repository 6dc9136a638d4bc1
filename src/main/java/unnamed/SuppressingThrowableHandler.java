/*
 * Records the suppressed throwable on first through the standard Throwable.addSuppressed.
 */
package unnamed;

public final class SuppressingThrowableHandler extends ThrowableHandler {
  @Override
  public final void addSuppressed(Throwable first, Throwable suppressed) {
    first.addSuppressed(suppressed);
  }
}
