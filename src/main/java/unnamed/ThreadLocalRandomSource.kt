/*
 * Draws values from the calling thread's ThreadLocalRandom; nextInt excludes until.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomSourceBase() {
  override fun getRandom(): Random = ThreadLocalRandom.current()
  override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
