/*
 * Iterator type with no members of its own; subclasses supply every method.
 */
package unnamed;

import java.util.Iterator;

public abstract class ConvertingIterator<F, T> implements Iterator<T> {
}
