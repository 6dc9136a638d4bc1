/*
 * Object stream that rejects any class outside an allow list, checking each class as it is
 * resolved.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.List;

public class WhitelistObjectInputStream extends ObjectInputStream {

    public final List<Class<?>> allowedClasses;

    public WhitelistObjectInputStream(InputStream in, List<Class<?>> allowedClasses) throws IOException {
        super(in);
        this.allowedClasses = allowedClasses;
    }


    @Override
    public Class<?> resolveClass(ObjectStreamClass desc) throws ClassNotFoundException, IOException {
        Class<?> clazz = super.resolveClass(desc);
        // A null list turns the check off. Otherwise numbers, String, Boolean and every array
        // class pass, and any other class must match a list entry exactly, so a subclass of a
        // listed class is rejected with an IOException.
        if (allowedClasses != null
                && !(Number.class.isAssignableFrom(clazz))
                && !String.class.equals(clazz)
                && !Boolean.class.equals(clazz)
                && !clazz.isArray()
                && !allowedClasses.contains(clazz)) {
            throw new IOException("Deserialization is not allowed for " + desc.getName());
        }

        return clazz;
    }
}
