/*
 * Adds nothing to ReflectiveLookup; the constructor passes all five arguments unchanged to super.
 */
package unnamed;

public class ReflectiveFieldLookup extends ReflectiveLookup {
    public ReflectiveFieldLookup (Object object, Class clazz, String name, String type, int modifiers) {
        super(object, clazz, name, type, modifiers);
    }
}
