package unnamed;

import java.util.NoSuchElementException;

/**
 * This class provides a skeletal implementation of the {@code ListIterator} interface across a
 * fixed number of elements that may be retrieved by position.
 */
public abstract class AbstractIndexedListIterator<E> extends AbstractListIterator<E> {

  public final int size;
  /**
   * Index of the element next() would return, from 0 to size inclusive.
   */
  public int position;

  public AbstractIndexedListIterator(int size, int position) {
    Preconditions2.checkPositionIndex(position, size);
    this.size = size;
    this.position = position;
  }

  /**
   * Returns the element with the specified index. This method is called by {@link #next()} and
   * {@link #previous()}.
   */
  public abstract E get(int index);

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Post-increment: at position 2, next returns get(2) and leaves 3, so a following previous
    // returns get(2) again.
    return get(position++);
  }

  @Override
  public final int nextIndex() {
    return position;
  }

  @Override
  public final boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return get(--position);
  }

  @Override
  public final int previousIndex() {
    return position - 1;
  }
}
