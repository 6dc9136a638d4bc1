/*
 * Wraps one value and delegates equality, hashing and text to it, while subclasses adapt it into
 * an AbstractEntry.
 */
package unnamed

abstract class ValueWrapper<T>(@JvmField val value: T) {

  open fun getValue(): T {
    return this.value
  }

  abstract fun adapt(moduleDescriptor: ModuleDescriptor): AbstractEntry

  override fun equals(other: Any?): Boolean {
    return if (this === other) true else this.getValue() == (other as? ValueWrapper<*>)?.getValue()
  }

  override fun hashCode(): Int {
    // A null value hashes to 0.
    return this.getValue()?.hashCode() ?: 0
  }

  override fun toString(): String {
    return this.getValue().toString()
  }
}
