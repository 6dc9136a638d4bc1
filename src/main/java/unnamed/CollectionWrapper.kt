/*
 * Joins a coroutine-context holder and an element sink into one type.
 */
package unnamed

public interface CollectionWrapper<E> : HasCoroutineContext, ElementSink<E>
