/*
 * Random source whose impl is read from implStorage on every access.
 */
package unnamed

import java.util.Random

class RandomSource : AbstractRandom() {
    private val implStorage = RandomThreadLocal()

    override val impl: Random get() = implStorage.get()
}
