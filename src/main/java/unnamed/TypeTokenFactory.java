/*
 * Returns the TypeToken2 that of builds from a new anonymous TypeCapture subclass and
 * TypeCapture.class.
 */
package unnamed;

public class TypeTokenFactory {
    public static TypeToken2<?> createTypeToken() {
        return TypeToken2.of(new TypeCapture() {
        }, TypeCapture.class);
    }
}
