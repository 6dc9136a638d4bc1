/*
 * Maps the qualified names of built-in members (enum name and ordinal, collection and map size,
 * char sequence length, map keys, values and entries) to the names they go by, and keeps the
 * reverse lookup. Both the key set and the set of short names come straight from this one table.
 */
package unnamed

object BuiltinMemberMapping {

    val propertyToNameMap: Map<FilterKey, Name> = mapOf(
        StandardNames.FqNames._enum.childSafeFqName("name") to Name.identifier("name"),
        StandardNames.FqNames._enum.childSafeFqName("ordinal") to Name.identifier("ordinal"),
        StandardNames.FqNames.collection.childFqName("size") to Name.identifier("size"),
        StandardNames.FqNames.map.childFqName("size") to Name.identifier("size"),
        StandardNames.FqNames.charSequence.childSafeFqName("length") to Name.identifier("length"),
        StandardNames.FqNames.map.childFqName("keys") to Name.identifier("keySet"),
        StandardNames.FqNames.map.childFqName("values") to Name.identifier("values"),
        StandardNames.FqNames.map.childFqName("entries") to Name.identifier("entrySet")
    )

    /**
     * Inverts the table so that each target name lists the distinct short names of the keys that
     * map to it. For example, "size" is reached from both collection and map but is listed once.
     */
    private val alternateNamesMap: Map<Name, List<Name>> = propertyToNameMap.entries
        .groupBy({ it.value }, { it.key.shortName() })
        .mapValues { it.value.distinct() }

    val propertyNames: Set<FilterKey> = propertyToNameMap.keys
    val methodNames: Set<Name> = propertyNames.map { it.shortName() }.toSet()

    fun getAlternateNames(name: Name): List<Name> = alternateNamesMap[name] ?: emptyList()
}
