/*
 * Callback with one no-argument execute method; T appears in no method.
 */
package unnamed;

public interface Callback2<T> {
    void execute();
}
