/*
 * Producer side of a lazily built sequence; the sequence overload of yieldAll just forwards to the
 * iterator one.
 */
package unnamed

public abstract class SuspendingSequenceScope<in T>
{
   abstract suspend fun yield(value: T)

   abstract suspend fun yieldAll(iterator: Iterator<T>)

   suspend fun yieldAll(sequence: ValueSequence<T>)
   {
      yieldAll(sequence.iterator())
   }
}
