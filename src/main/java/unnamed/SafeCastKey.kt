package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractSafeCastKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (CoroutineContext.Element) -> E,
) : CoroutineContext.Key<E> {
  // Keys built on another key of this kind share its base key
  val baseKey: CoroutineContext.Key<*> =
      if (baseKey is AbstractSafeCastKey<*, *>) baseKey.baseKey else baseKey

  /**
   * Matches this key itself or the shared base key, so lookups by either one succeed.
   */
  fun matches(key: CoroutineContext.Key<*>): Boolean =
      key === this || baseKey === key

  fun cast(element: CoroutineContext.Element): E =
      safeCast(element)
}
