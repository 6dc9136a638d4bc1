/*
 * Describes a type by its parameters, built-ins, nullability, annotations and supertypes, and can
 * return a descriptor whose type arguments are changed by a transformer.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TypeDescriptor extends TypeMarker {
    List<TypeParameter> getParameters();

    BuiltIns getBuiltIns();

    TypeDescriptor withTypeArguments(Transformer2 transformer);

    boolean isNullable();

    Annotations getAnnotations();

    Collection<AbstractEntry> getSupertypes();
}
