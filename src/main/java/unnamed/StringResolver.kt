package unnamed

/**
 * Indicates the availability of a certain resource
 *
 * @param index Index that references an entry inside a list
 *
 * @return true if resource `index` is available
 */
internal interface StringResolver {
	/**
	 * All three lookups address entries by the same index.
	 */
	fun hasFlag(index: Int): Boolean
	fun formatString(index: Int): String?
	fun getString(index: Int): String?
}
